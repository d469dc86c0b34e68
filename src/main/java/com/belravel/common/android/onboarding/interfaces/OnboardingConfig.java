/*
 * Reports whether there are onboarding pages and lists them as strings.
 */
package com.belravel.common.android.onboarding.interfaces;

import java.util.List;

public interface OnboardingConfig {
    boolean hasOnBoardingPagesToShow();

    List<String> getPages();
}
