/*
 * Gives subclasses protected hooks that initialise the VR and Medallia libraries with the given
 * Application.
 */
package com.belravel.nba.mobile.media;

import android.app.Activity;
import android.app.Application;

import com.medallia.Medallia;
import com.vr.VR;

public class AFLIntegrationInitializer {

    public void init(Activity activity) {
    }

    protected void setUpVR(Application app) {
        VR.init(app);
    }

    protected void setupMedallia(Application app) {
        Medallia.init(app);
    }
}
