/*
 * Realm-stored detail record for one title with eight string columns. The episode list is marked
 * @Ignore, so it exists only in memory and is not saved with the record. Each stored field has a
 * realmGet$ and realmSet$ pair for the generated proxy interface.
 */
package com.xyz.player.data;

import androidx.annotation.Keep;

import com.xyz.player.data.model.EpisodeMd;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_xyz_player_data_DetailDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

@Keep
public class DetailData extends RealmObject implements com_xyz_player_data_DetailDataRealmProxyInterface {

    public String title;
    public String img;
    public String daoyan;
    public String zhuyan;
    public String playtime;
    public String otitle;
    public String jianjie;
    public String iid;
    @Ignore
    public ArrayList<EpisodeMd> list;

    /**
     * Realm requires a public no-argument constructor.
     */
    public DetailData() {
        // A proxy (com_xyz_player_data_DetailDataRealmProxy) attaches to its realm and row here
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    // Realm accessors, one pair per stored field
    public String realmGet$title() {
        // On an unmanaged object these accessors only read or write the field; a Realm proxy
        // subclass overrides them to use the database row.
        return title;
    }

    public void realmSet$title(String value) {
        this.title = value;
    }

    public String realmGet$img() {
        return img;
    }

    public void realmSet$img(String value) {
        this.img = value;
    }

    public String realmGet$daoyan() {
        return daoyan;
    }

    public void realmSet$daoyan(String value) {
        this.daoyan = value;
    }

    public String realmGet$zhuyan() {
        return zhuyan;
    }

    public void realmSet$zhuyan(String value) {
        this.zhuyan = value;
    }

    public String realmGet$playtime() {
        return playtime;
    }

    public void realmSet$playtime(String value) {
        this.playtime = value;
    }

    public String realmGet$otitle() {
        return otitle;
    }

    public void realmSet$otitle(String value) {
        this.otitle = value;
    }

    public String realmGet$jianjie() {
        return jianjie;
    }

    public void realmSet$jianjie(String value) {
        this.jianjie = value;
    }

    public String realmGet$iid() {
        return iid;
    }

    public void realmSet$iid(String value) {
        this.iid = value;
    }
}
