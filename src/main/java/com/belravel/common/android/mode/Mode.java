/*
 * An immutable record holding a mode's id, league, four URLs, and its isDefault and enabled flags.
 */
package com.belravel.common.android.mode;

public record Mode(String id, String league, String baseUrl, String cardsUrl, String adsUrl, String logoUrl,
                   boolean isDefault, boolean enabled) {
}
