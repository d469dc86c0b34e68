/*
 * Sets up per-league server addresses and app settings, then starts the onboarding manager, and
 * serves as the onboarding provider. The Config calls run before super.onCreate, so the parent's
 * startup already sees those values. The onboarding manager starts only after the parent finishes.
 * onboardingNeedsShown and provideInstance both read the same onboarding config from that manager.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;

public class DemonApplication extends AflApplication implements ProvideOnboardingConfig {

    @Override
    public void onCreate() {
        // The two men's league keys share the resource base URL, and the two women's keys share
        // one fixed address.
        HashMap<String, String> base_urls = new HashMap<>();
        base_urls.put("AFL_MELB", getString(R.string.base_url));
        base_urls.put("AFLW_MELB", "https://app-w.example/V1");
        base_urls.put("AFL", getString(R.string.base_url));
        base_urls.put("AFLW", "https://app-w.example/V1");
        MODE_SWITCHER = false;

        Resources res = getApplicationContext().getResources();
        Config.initUrlsAndId(res.getString(R.string.app_id), res.getString(R.string.cards_url),
                res.getString(R.string.base_url), MODE_SWITCHER);
        Config.initLeagueUrlMap(base_urls);

        super.onCreate();
        ModernOnboardingManager.init(this, getString(R.string.config_base_url));
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return ModernOnboardingActivity.createIntent(this);
    }

    @Override
    public boolean onboardingNeedsShown() {
        // A signed-in account with a blank first name is logged out right away, so it falls into
        // the no-name case below.
        if (BelravelAccountManager.isUserAuthenticated() && TextUtils.isEmpty(BelravelAccountManager.getUserFirstName().trim())) {
            BelravelAccountManager.logoutSync(this);
        }

        // Onboarding shows only when there is no first name and the onboarding config still has
        // pages to show; a named user always gets false.
        if (TextUtils.isEmpty(BelravelAccountManager.getUserFirstName().trim())) {
            return ModernOnboardingManager.getInstance().getValue().hasOnBoardingPagesToShow();
        }

        return false;
    }

    @Override
    public OnboardingConfig provideInstance() {
        return ModernOnboardingManager.getInstance().getValue();
    }
}
