/*
 * A single shared chain of link handlers. resolve offers the Uri to each registered resolver in
 * the order they were added and stops at the first one that returns true. If none claims the Uri,
 * or none are registered, it is dropped without any effect.
 */
package com.belravel.nba.mobile.util.urlresolver;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class YCUrlResolver {
    private static final YCUrlResolver INSTANCE = new YCUrlResolver();
    private final List<FeatureResolver> resolvers = new ArrayList<>();

    public static YCUrlResolver get() {
        return INSTANCE;
    }

    public void addFeatureResolver(FeatureResolver resolver) {
        resolvers.add(resolver);
    }

    public void resolve(Context context, Uri uri) {
        for (FeatureResolver resolver : resolvers) {
            if (resolver.resolve(context, uri)) {
                return;
            }
        }
    }

    public interface FeatureResolver {
        boolean resolve(Context context, Uri uri);
    }
}
