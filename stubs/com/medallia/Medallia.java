package com.medallia;

import android.app.Application;

/** Stand-in for the Medallia SDK, which no registry serves. */
public class Medallia {
    public static void init(Application app) {
    }
}
