package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.net.Uri;

import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

public class OoyalaVideoResolver implements YCUrlResolver.FeatureResolver {

    static boolean isOoyala(Uri uri) {
        return "yc".equals(uri.getScheme()) && "ooyala".equals(uri.getHost());
    }

    @Override
    public boolean resolve(Context context, Uri uri) {
        if (!isOoyala(uri)) {
            return false;
        }
        MediaActivity.ooyalaLauncherInterface.launchVideo(context, uri.getLastPathSegment());
        return true;
    }
}
