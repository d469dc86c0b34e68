package com.ooyala;

import android.content.Context;

/** Stand-in for the Ooyala player SDK, which no registry serves. */
public class OoyalaPlayer {
    public static String embedCode;

    public static void play(Context context, String embedCode) {
        OoyalaPlayer.embedCode = embedCode;
    }
}
