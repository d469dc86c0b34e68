/*
 * Entry screen that first runs integration setup. It then checks on a worker thread whether
 * onboarding must show and, if so, starts the onboarding Intent back on the UI thread. Finally it
 * hands any data Uri from its launch Intent to the shared URL resolver.
 */
package com.belravel.nba.mobile.media;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

public class MediaActivity extends Activity {
    public static OoyalaLauncherInterface ooyalaLauncherInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new IntegrationInitializer().init(this);

        // The cast throws unless the application implements ProvideOnboardingConfig.
        ProvideOnboardingConfig app = (ProvideOnboardingConfig) getApplication();
        new Thread(() -> {
            if (app.onboardingNeedsShown()) {
                runOnUiThread(() -> startActivity(app.getOnboardingIntent(this)));
            }
        }).start();

        Uri uri = getIntent().getData();
        if (uri != null) {
            YCUrlResolver.get().resolve(this, uri);
        }
    }

    public interface OoyalaLauncherInterface {
        void launchVideo(Context context, String embedCode);
    }
}
