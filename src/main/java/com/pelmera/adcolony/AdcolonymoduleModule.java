/*
 * Exposes ad-library setup and control to JavaScript as Titanium module methods. configure checks
 * the required option keys, gathers the numbered video_zone_N entries and passes the app id and
 * zones to AdColony.configure. The other methods forward pause, resume, device-id and enable
 * calls. Each method that takes options wraps the map in a KrollDict and throws a plain Exception
 * when a required key is absent or null.
 */
package com.pelmera.adcolony;

import com.jirbo.adcolony.AdColony;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module
public class AdcolonymoduleModule extends KrollModule {

    // Standard Debugging variables
    private static final String LCAT = "AdcolonymoduleModule";
    private static final boolean DBG = TiConfig.LOGD;

    public static void onAppCreate(TiApplication app) {
        Log.d(LCAT, "inside onAppCreate");
    }

    @Kroll.method
    public void configure(HashMap options) throws Exception {
        KrollDict d = new KrollDict(options);
        if (!d.containsKeyAndNotNull("app_version")) {
            throw new Exception("AdcolonymoduleModule app_version is required");
        } else if (!d.containsKeyAndNotNull("adc_app_id")) {
            throw new Exception("AdcolonymoduleModule adc_app_id is required");
        } else if (!d.containsKeyAndNotNull("video_zone_1")) {
            throw new Exception("AdcolonymoduleModule video_zone_1 is required");
        }
        // Zones are read as video_zone_1, video_zone_2 and so on, and reading stops at the first
        // absent or null index. A gap therefore hides every later zone: with zones 1, 2 and 4 set,
        // only 1 and 2 are used.
        List<String> videoZones = new ArrayList<>();
        int i = 1;
        while (d.containsKeyAndNotNull("video_zone_" + i)) {
            videoZones.add(d.getString("video_zone_" + i));
            i++;
        }
        // The array given to AdColony.configure holds the app id at index 0, followed by the zones
        // in order. With two zones it has length 3: [adc_app_id, zone1, zone2].
        String[] videoZonesArray = new String[videoZones.size() + 1];
        videoZonesArray[0] = d.getString("adc_app_id");
        for (i = 1; i <= videoZones.size(); i++) {
            videoZonesArray[i] = videoZones.get(i - 1);
        }
        AdColony.configure(TiApplication.getAppRootOrCurrentActivity(), d.getString("app_version"), videoZonesArray);
    }

    @Kroll.method
    public void pause() {
        AdColony.pause();
    }

    @Kroll.method
    public void resume() {
        AdColony.resume(TiApplication.getAppRootOrCurrentActivity());
    }

    @Kroll.method
    public String getDeviceId() {
        return AdColony.getDeviceID();
    }

    @Kroll.method
    public void setDeviceID(HashMap options) throws Exception {
        KrollDict d = new KrollDict(options);
        if (!d.containsKeyAndNotNull("id")) {
            throw new Exception("AdcolonymoduleModule id is required");
        }
        AdColony.setDeviceID(d.getString("id"));
    }

    @Kroll.method
    public void enable(HashMap options) throws Exception {
        KrollDict d = new KrollDict(options);
        if (!d.containsKeyAndNotNull("enable")) {
            throw new Exception("AdcolonymoduleModule enable is required");
        }
        // The value is cast to Boolean, so an enable value that is not a boolean ends in a
        // ClassCastException.
        AdColony.enable((Boolean) d.get("enable"));
    }
}
