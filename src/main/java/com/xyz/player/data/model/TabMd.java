/*
 * One tab listing item with nine public string fields; @Keep preserves their names.
 */
package com.xyz.player.data.model;

import androidx.annotation.Keep;

@Keep
public class TabMd {
    public String id;
    public String img;
    public String m3u8;
    public String title;
    public String daoyan;
    public String zhuyan;
    public String playtime;
    public String otitle;
    public String zhuti;

}
