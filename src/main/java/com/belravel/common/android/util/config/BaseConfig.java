/*
 * Holds the application id in a mutable static field that initAppId sets.
 */
package com.belravel.common.android.util.config;

public class BaseConfig {
    public static String APP_ID;

    public static void initAppId(String appId) {
        APP_ID = appId;
    }
}
