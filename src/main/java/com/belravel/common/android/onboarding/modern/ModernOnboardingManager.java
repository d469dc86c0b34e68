/*
 * Fetches a JSON array of page strings from the config base URL plus "/onboarding" and exposes
 * them as onboarding pages. init only stores a lazy holder, so the network read happens on
 * whichever thread first calls getInstance().getValue(), and happens once per init. getInstance
 * returns null until init has run, and each init call replaces the holder so the next access
 * fetches again.
 */
package com.belravel.common.android.onboarding.modern;

import android.content.Context;
import android.util.Log;

import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;

import org.json.JSONArray;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.TextStreamsKt;

public class ModernOnboardingManager implements OnboardingConfig {
    private static Lazy<ModernOnboardingManager> instance;
    private final List<String> pages = new ArrayList<>();

    private ModernOnboardingManager(String configBaseUrl) {
        try {
            JSONArray array = new JSONArray(new String(TextStreamsKt.readBytes(new URL(configBaseUrl + "/onboarding"))));
            for (int i = 0; i < array.length(); i++) {
                pages.add(array.getString(i));
            }
        } catch (Exception e) {
            Log.w("Onboarding", configBaseUrl, e);
        }
    }

    public static void init(Context context, String configBaseUrl) {
        instance = LazyKt.lazy(() -> new ModernOnboardingManager(configBaseUrl));
    }

    public static Lazy<ModernOnboardingManager> getInstance() {
        return instance;
    }

    @Override
    public boolean hasOnBoardingPagesToShow() {
        return !pages.isEmpty();
    }

    @Override
    public List<String> getPages() {
        return pages;
    }
}
