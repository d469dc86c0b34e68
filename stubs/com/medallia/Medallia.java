package com.medallia;

import android.app.Application;

/** Stand-in for the Medallia SDK, which no registry serves. */
public class Medallia {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }
}
