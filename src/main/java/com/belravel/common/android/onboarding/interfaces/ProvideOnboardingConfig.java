/*
 * Lets an application decide whether onboarding shows, build the Intent that opens it, and supply
 * its page config.
 */
package com.belravel.common.android.onboarding.interfaces;

import android.content.Context;
import android.content.Intent;

public interface ProvideOnboardingConfig {
    Intent getOnboardingIntent(Context context);

    boolean onboardingNeedsShown();

    OnboardingConfig provideInstance();
}
