/*
 * Declares a realmGet$ and realmSet$ pair for each of eight String fields of a stored DetailData,
 * iid through zhuyan; callers read or write one field through its pair, and playtime is handled as
 * text like the rest.
 */
package io.realm;

// DetailData's Realm proxy interface: the accessors of its stored fields
public interface com_xyz_player_data_DetailDataRealmProxyInterface {
    String realmGet$iid();

    void realmSet$iid(String value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$img();

    void realmSet$img(String value);

    String realmGet$playtime();

    void realmSet$playtime(String value);

    String realmGet$otitle();

    void realmSet$otitle(String value);

    String realmGet$jianjie();

    void realmSet$jianjie(String value);

    String realmGet$daoyan();

    void realmSet$daoyan(String value);

    String realmGet$zhuyan();

    void realmSet$zhuyan(String value);
}
