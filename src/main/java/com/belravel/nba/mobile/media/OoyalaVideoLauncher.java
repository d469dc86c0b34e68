/*
 * Implements the activity's video launcher by passing the context and embed code to
 * OoyalaPlayer.play.
 */
package com.belravel.nba.mobile.media;

import android.content.Context;

import com.ooyala.OoyalaPlayer;

public class OoyalaVideoLauncher implements MediaActivity.OoyalaLauncherInterface {

    @Override
    public void launchVideo(Context context, String embedCode) {
        OoyalaPlayer.play(context, embedCode);
    }
}
