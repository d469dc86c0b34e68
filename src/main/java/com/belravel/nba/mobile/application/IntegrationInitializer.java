/*
 * Adds app-specific setup to the parent integration initializer for an activity. After the
 * parent's init runs, it records the app id and builds a static list of two fallback league modes.
 * It then wires the video launcher and two URL resolvers and turns on the title-bar logo. Finally
 * it runs two more setup steps on the owning Application rather than on the activity.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.app.Application;

import com.belravel.common.android.mode.Mode;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.media.AFLIntegrationInitializer;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.OoyalaVideoLauncher;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.util.urlresolver.resolvers.GatedOoyalaResolver;
import com.belravel.nba.mobile.util.urlresolver.resolvers.OoyalaVideoResolver;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class IntegrationInitializer extends AFLIntegrationInitializer {

    /**
     * Each init call replaces this list with a new one holding exactly the two modes built below,
     * so readers see only the latest list.
     */
    public static ArrayList<Mode> backupModes;

    @Override
    public void init(Activity activity) {
        super.init(activity);


        BaseConfig.initAppId(activity.getResources().getString(R.string.app_id));

        backupModes = new ArrayList<>();

        Mode defaultMode = new Mode(
                "AFL_MELB",
                "AFL",
                "https://app.example/V1",
                "https://cards.example/V1",
                "https://ads.example/",
                "https://resources.example/logos/main_dark.png",
                true,
                true);

        // Same field layout as the default mode, with women's addresses; the first flag is false
        // here where the default mode has true.
        Mode aflwMode = new Mode(
                "AFLW_MELB",
                "AFLW",
                "https://app-w.example/V1",
                "https://cards-w.example/V1",
                "https://ads-w.example/",
                "https://resources.example/logos/women_dark.png",
                false,
                true);

        backupModes.add(defaultMode);
        backupModes.add(aflwMode);

        MediaActivity.ooyalaLauncherInterface = new OoyalaVideoLauncher();
        YCUrlResolver.get().addFeatureResolver(new GatedOoyalaResolver());
        YCUrlResolver.get().addFeatureResolver(new OoyalaVideoResolver());
        Config.USE_TITLE_BAR_LOGO = true;

        // The Application is passed on so these setups are tied to the app's lifetime, not to this
        // activity.
        Application app = activity.getApplication();
        setUpVR(app);
        setupMedallia(app);
    }

}
