/*
 * One search result with id, img and title strings.
 */
package com.xyz.player.data.model;

import androidx.annotation.Keep;

@Keep
public class SearchMd {
    public String id;
    public String img;
    public String title;
}
