/*
 * Serializable holder that maps each link type to its Link.
 */
package com.belravel.nba.mobile.media.news;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NewsData implements Serializable {
    public Map<String, Link> linkMap = new HashMap<>();
}
