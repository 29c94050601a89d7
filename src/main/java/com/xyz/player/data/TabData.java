/*
 * One page of TabMd items, with pagenow and shantui values alongside.
 */
package com.xyz.player.data;

import androidx.annotation.Keep;

import com.xyz.player.data.model.TabMd;

import java.util.List;

@Keep
public class TabData {

    public String pagenow;
    public String shantui;
    public List<TabMd> list;
}
