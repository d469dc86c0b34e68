/*
 * A serializable news link holding an id, type, title, an image URL that may be null, and a
 * timestamp.
 */
package com.belravel.nba.mobile.media.news;

import java.io.Serializable;
import java.util.Date;

public class Link implements Serializable {
    public String id;
    public String type;
    public String title;
    public String imageUrl;
    public Date timestamp;
}
