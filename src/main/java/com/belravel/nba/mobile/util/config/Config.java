/*
 * Adds the app's static settings on top of BaseConfig: content URLs, feature flags, the tablet
 * flag and a league-to-URL map. initUrlsAndId sets the id and three of these together. Other
 * fields, such as isTABLET, are assigned directly by their callers.
 */
package com.belravel.nba.mobile.util.config;

import com.belravel.common.android.util.config.BaseConfig;

import java.util.Map;

public class Config extends BaseConfig {
    public static String CARDS_URL, BASE_URL;
    public static boolean MODE_SWITCHER, USE_TITLE_BAR_LOGO, isTABLET;
    public static Map<String, String> LEAGUE_URL_MAP;

    public static void initUrlsAndId(String appId, String cardsUrl, String baseUrl, boolean modeSwitcher) {
        initAppId(appId);
        CARDS_URL = cardsUrl;
        BASE_URL = baseUrl;
        MODE_SWITCHER = modeSwitcher;
    }

    public static void initLeagueUrlMap(Map<String, String> map) {
        LEAGUE_URL_MAP = map;
    }
}
