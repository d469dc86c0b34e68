/*
 * Handles Ooyala links flagged gated=true; the parent resolver plays them only once the user is
 * signed in.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.net.Uri;

import com.belravel.nba.mobile.accounts.BelravelAccountManager;

public class GatedOoyalaResolver extends OoyalaVideoResolver {

    @Override
    public boolean resolve(Context context, Uri uri) {
        if (!isOoyala(uri) || !uri.getBooleanQueryParameter("gated", false)) {
            return false;
        }
        // Also returns true for a signed-out user, so the link counts as handled without any video
        // playing.
        return !BelravelAccountManager.isUserAuthenticated() || super.resolve(context, uri);
    }
}
