/*
 * Reads the signed-in user from the platform AccountManager, treating the first account whose type
 * equals the app's application id as that user. init must run before any other method, because
 * each one goes through the static accountManager.
 */
package com.belravel.nba.mobile.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.belravel.nba.mobileapp.BuildConfig;

public class BelravelAccountManager {
    private static AccountManager accountManager;

    public static void init(Context context) {
        accountManager = AccountManager.get(context);
    }

    public static boolean isUserAuthenticated() {
        return account() != null;
    }

    public static String getUserFirstName() {
        Account account = account();
        String firstName = account == null ? null : accountManager.getUserData(account, "first_name");
        // A missing account and a missing first_name both give an empty string, never null.
        return firstName == null ? "" : firstName;
    }

    public static void logoutSync(Context context) {
        accountManager.removeAccountExplicitly(account());
    }

    private static Account account() {
        Account[] accounts = accountManager.getAccountsByType(BuildConfig.APPLICATION_ID);
        return accounts.length == 0 ? null : accounts[0];
    }
}
