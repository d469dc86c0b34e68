package com.vr;

import android.app.Application;

/** Stand-in for the VR SDK, which no registry serves. */
public class VR {
    public static void init(Application app) {
    }
}
