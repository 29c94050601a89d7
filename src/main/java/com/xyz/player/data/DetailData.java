package com.xyz.player.data;

import androidx.annotation.Keep;

import com.xyz.player.data.model.EpisodeMd;

import app.realm.detail.t;

import io.realm.annotations.Ignore;

import java.util.ArrayList;

@Keep
public class DetailData extends t {

    public String title;
    public String img;
    public String daoyan;
    public String zhuyan;
    public String playtime;
    public String otitle;
    public String jianjie;
    public String iid;
    /**
     * Ignored by Realm, so the episode list is not stored with the detail.
     */
    @Ignore
    public ArrayList<EpisodeMd> list;
}
