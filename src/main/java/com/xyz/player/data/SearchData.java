/*
 * One page of search results: a pagenow value and its SearchMd items.
 */
package com.xyz.player.data;

import androidx.annotation.Keep;

import com.xyz.player.data.model.SearchMd;

import java.util.List;

@Keep
public class SearchData {

    public String pagenow;
    public List<SearchMd> list;
}
