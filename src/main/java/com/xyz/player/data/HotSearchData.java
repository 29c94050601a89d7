/*
 * Wrapper for one list of hot search strings; @Keep preserves the field name.
 */
package com.xyz.player.data;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class HotSearchData {
    public List<String> hotsearch;
}
