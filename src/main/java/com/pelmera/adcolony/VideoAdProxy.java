/*
 * Wraps one AdColonyVideoAd for JavaScript: the creation dictionary picks the zone, isReady
 * reports whether an ad is available, and show plays the ad while passing its start and finish
 * events to optional callbacks.
 */
package com.pelmera.adcolony;

import com.jirbo.adcolony.AdColonyVideoAd;
import com.jirbo.adcolony.AdColonyVideoListener;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.annotations.Kroll;

@Kroll.proxy(creatableInModule = AdcolonymoduleModule.class)
public class VideoAdProxy extends KrollProxy {

    private static final String LCAT = "AdColony";
    private AdColonyVideoAd adColonyVideoAd;

    public VideoAdProxy() {
        super();
    }

    @Override
    public void handleCreationDict(KrollDict options) {
        super.handleCreationDict(options);
        // The ad object exists only after creation-dictionary handling, and isReady and show
        // depend on it being set.
        if (options.containsKeyAndNotNull("zone")) {
            adColonyVideoAd = new AdColonyVideoAd(options.getString("zone"));
        } else {
            adColonyVideoAd = new AdColonyVideoAd();
        }
    }

    @Kroll.method
    public boolean isReady() {
        return adColonyVideoAd.isReady();
    }

    @Kroll.method
    public boolean show(HashMap args) {
        KrollDict d = new KrollDict(args);
        // onStart and onFinish are optional. A missing key gives null and that event is not
        // reported, while a value that is not a function fails the cast.
        final KrollFunction start = (KrollFunction) d.get("onStart");
        final KrollFunction finish = (KrollFunction) d.get("onFinish");
        final AdColonyVideoListener adColonyVideoListener = new AdColonyVideoListener() {
            @Override
            public void onAdColonyVideoFinished() {
                if (finish != null) {
                    HashMap<String, Object> e = new HashMap<>();
                    e.put("type", "finish");
                    // Callbacks run asynchronously, with this proxy's JavaScript object as this
                    // and an event map such as {type: "finish"}.
                    finish.callAsync(getKrollObject(), e);
                }
            }
            @Override
            public void onAdColonyVideoStarted() {
                if (start != null) {
                    HashMap<String, Object> e = new HashMap<>();
                    e.put("type", "start");
                    start.callAsync(getKrollObject(), e);
                }
            }
        };
        return adColonyVideoAd.show(adColonyVideoListener);
    }

}
