/*
 * Runs the app once on a tablet configuration. It points BASE_URL and onboarding at the stubs
 * folders, launches MediaActivity and prints which screen it opened with its texts, then opens
 * story 2 and prints what it shows.
 */
package com.belravel.nba.mobile;

import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.nba.mobile.util.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "sw600dp")
public class StartExample {

    @Test
    public void start() throws Exception {
        // Keeps the current app id and cards URL, changes only the base URL, and turns the mode
        // switcher off.
        Config.initUrlsAndId(Config.APP_ID, Config.CARDS_URL, AppTest.stubs("api"), false);
        ModernOnboardingManager.init(RuntimeEnvironment.getApplication(), AppTest.stubs("config"));
        System.out.println("MediaActivity opened " + AppTest.launch());
        System.out.println("NewsActivity shows " + AppTest.texts(AppTest.story(Config.BASE_URL, "2").findViewById(android.R.id.content)));
    }
}
