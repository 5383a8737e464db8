var adcolony = require('com.pelmera.adcolony');
adcolony.configure({app_version: '1.0', adc_app_id: 'app1', video_zone_1: 'zone1', video_zone_2: 'zone2'});

var ad = adcolony.createVideoAd({zone: 'zone2'});
ad.show({
	onStart: function (e) { Ti.API.info('video ad: ' + e.type); },
	onFinish: function (e) { Ti.API.info('video ad: ' + e.type); }
});
