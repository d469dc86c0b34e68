/*
 * On start, sets the tablet flag when the smallest screen width is at least 600dp, and binds the
 * account wrapper to this application.
 */
package com.belravel.nba.mobile.application;

import android.app.Application;

import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.util.config.Config;

public class AflApplication extends Application {
    public static boolean MODE_SWITCHER;

    @Override
    public void onCreate() {
        super.onCreate();
        Config.isTABLET = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        BelravelAccountManager.init(this);
    }
}
