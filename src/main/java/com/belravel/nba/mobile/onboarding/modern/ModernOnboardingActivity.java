/*
 * Lists the onboarding page strings, one simple text row each, taking them from the application's
 * config provider. The application must implement ProvideOnboardingConfig, or the cast in onCreate
 * throws. An empty page list shows an empty list. createIntent builds an Intent aimed at this
 * activity.
 */
package com.belravel.nba.mobile.onboarding.modern;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;

public class ModernOnboardingActivity extends ListActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ModernOnboardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                ((ProvideOnboardingConfig) getApplication()).provideInstance().getPages()));
    }
}
