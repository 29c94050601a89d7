package io.realm;

import com.xyz.player.data.DetailData;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

public class com_xyz_player_data_DetailDataRealmProxy extends DetailData
    implements RealmObjectProxy, com_xyz_player_data_DetailDataRealmProxyInterface {

  // Column keys of the DetailData table
  public static final class DetailDataColumnInfo extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;

    public DetailDataColumnInfo(OsSchemaInfo schemaInfo) {
      // The 8 passed here must equal the number of keys assigned below, and the 8 given to the
      // builder for c_4.
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo(
          OsSchemaInfo.nativeGetObjectSchemaInfo(schemaInfo.a, "DetailData"));
      this.e = a("iid", "iid", objectSchemaInfo);
      this.f = a("title", "title", objectSchemaInfo);
      this.g = a("img", "img", objectSchemaInfo);
      this.h = a("playtime", "playtime", objectSchemaInfo);
      this.i = a("otitle", "otitle", objectSchemaInfo);
      this.j = a("jianjie", "jianjie", objectSchemaInfo);
      this.k = a("daoyan", "daoyan", objectSchemaInfo);
      this.l = a("zhuyan", "zhuyan", objectSchemaInfo);
    }

    /**
     * Copies all eight keys. Both arguments must be DetailDataColumnInfo, or the casts throw ClassCastException.
     */
    @Override
    public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DetailDataColumnInfo src = (DetailDataColumnInfo) rawSrc;
      final DetailDataColumnInfo dst = (DetailDataColumnInfo) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.l = src.l;
    }
  }

  // Expected schema of the DetailData table
  public static final OsObjectSchemaInfo c_4;

  static {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DetailData", false, 8, 0);
    // iid is the only property with the first flag true, and it is the column used as the key
    // lookup in l and m.
    builder.a("iid",
        RealmFieldType.STRING,
        true, false, false);
    builder.a("title",
        RealmFieldType.STRING,
        false, false, false);
    builder.a("img",
        RealmFieldType.STRING,
        false, false, false);
    builder.a("playtime",
        RealmFieldType.STRING,
        false, false, false);
    builder.a("otitle",
        RealmFieldType.STRING,
        false, false, false);
    builder.a("jianjie",
        RealmFieldType.STRING,
        false, false, false);
    builder.a("daoyan",
        RealmFieldType.STRING,
        false, false, false);
    builder.a("zhuyan",
        RealmFieldType.STRING,
        false, false, false);
    c_4 = builder.b();
  }

  public DetailDataColumnInfo a;
  public ProxyState<DetailData> b;

  public com_xyz_player_data_DetailDataRealmProxy() {
    // Marks construction as finished
    b.b = false;
  }

  // Attaches this object to the realm context of the current thread
  @Override
  public void a() {
    if (b != null) {
      return;
    }
    final BaseRealm.RealmObjectContext realmSessionThreadLocal = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
    a = (DetailDataColumnInfo) realmSessionThreadLocal.c;
    ProxyState<DetailData> state = new ProxyState<>(this);
    b = state;
    state.e = realmSessionThreadLocal.a;
    state.c = realmSessionThreadLocal.b;
    state.f = realmSessionThreadLocal.d;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$iid() {
    b.e.e();
    return (java.lang.String) b.c.getString(a.e);
  }

  @Override
  public void realmSet$iid(String value) {
    // The primary key can only be set while the object is being constructed
    if (b.b) {
      return;
    }
    b.e.e();
    throw new RealmException("Primary key field 'iid' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$title() {
    b.e.e();
    return (java.lang.String) b.c.getString(a.f);
  }

  @Override
  public void realmSet$title(String value) {
    // While b.b is set, a write goes straight to the row's table with the final flag true, and is
    // dropped entirely unless b.f is also set.
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.getTable().m(a.f, row.getObjectKey(), true);
      } else {
        row.getTable().n(a.f, row.getObjectKey(), value, true);
      }
      return;
    }

    // Outside that branch, b.e.e() always runs before the row is touched. Every getter and setter
    // keeps this order.
    b.e.e();
    // A null value is stored as null; the column does not require a value.
    if (value == null) {
      b.c.setNull(a.f);
    } else {
      b.c.setString(a.f, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$img() {
    b.e.e();
    return (java.lang.String) b.c.getString(a.g);
  }

  @Override
  public void realmSet$img(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.getTable().m(a.g, row.getObjectKey(), true);
      } else {
        row.getTable().n(a.g, row.getObjectKey(), value, true);
      }
      return;
    }

    b.e.e();
    if (value == null) {
      b.c.setNull(a.g);
    } else {
      b.c.setString(a.g, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$playtime() {
    b.e.e();
    return (java.lang.String) b.c.getString(a.h);
  }

  @Override
  public void realmSet$playtime(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.getTable().m(a.h, row.getObjectKey(), true);
      } else {
        row.getTable().n(a.h, row.getObjectKey(), value, true);
      }
      return;
    }

    b.e.e();
    if (value == null) {
      b.c.setNull(a.h);
    } else {
      b.c.setString(a.h, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$otitle() {
    b.e.e();
    return (java.lang.String) b.c.getString(a.i);
  }

  @Override
  public void realmSet$otitle(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.getTable().m(a.i, row.getObjectKey(), true);
      } else {
        row.getTable().n(a.i, row.getObjectKey(), value, true);
      }
      return;
    }

    b.e.e();
    if (value == null) {
      b.c.setNull(a.i);
    } else {
      b.c.setString(a.i, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$jianjie() {
    b.e.e();
    return (java.lang.String) b.c.getString(a.j);
  }

  @Override
  public void realmSet$jianjie(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.getTable().m(a.j, row.getObjectKey(), true);
      } else {
        row.getTable().n(a.j, row.getObjectKey(), value, true);
      }
      return;
    }

    b.e.e();
    if (value == null) {
      b.c.setNull(a.j);
    } else {
      b.c.setString(a.j, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$daoyan() {
    b.e.e();
    return (java.lang.String) b.c.getString(a.k);
  }

  @Override
  public void realmSet$daoyan(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.getTable().m(a.k, row.getObjectKey(), true);
      } else {
        row.getTable().n(a.k, row.getObjectKey(), value, true);
      }
      return;
    }

    b.e.e();
    if (value == null) {
      b.c.setNull(a.k);
    } else {
      b.c.setString(a.k, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$zhuyan() {
    b.e.e();
    return (java.lang.String) b.c.getString(a.l);
  }

  @Override
  public void realmSet$zhuyan(String value) {
    if (b.b) {
      if (!b.f) {
        return;
      }
      final Row row = b.c;
      if (value == null) {
        row.getTable().m(a.l, row.getObjectKey(), true);
      } else {
        row.getTable().n(a.l, row.getObjectKey(), value, true);
      }
      return;
    }

    b.e.e();
    if (value == null) {
      b.c.setNull(a.l);
    } else {
      b.c.setString(a.l, value);
    }
  }

  /**
   * A new DetailDataColumnInfo is built on every call; nothing is cached here.
   */
  public static DetailDataColumnInfo j(OsSchemaInfo osSchemaInfo) {
    return new DetailDataColumnInfo(osSchemaInfo);
  }

  @Override
  public ProxyState<?> b() {
    return b;
  }

  /**
   * Copies a DetailData into a new plain DetailData. Returns null once currentDepth exceeds
   * maxDepth; with maxDepth 0, only depth 0 is copied.
   */
  public static DetailData k(DetailData realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth)
      return null;
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DetailData unmanagedObject;
    // The copy is cached before its fields are filled, keyed by the source object.
    if (cachedObject == null) {
      unmanagedObject = new DetailData();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else if (currentDepth >= cachedObject.a) {
      return (DetailData) cachedObject.b;
    } else {
      // Reached when the source is met again at a smaller depth, for example first at 3 and now at
      // 1. The same instance is refilled and depth 1 is recorded, so a later hit at depth 2 reuses
      // it.
      unmanagedObject = (DetailData) cachedObject.b;
      // Keep the shallower depth
      cachedObject.a = currentDepth;
    }
    unmanagedObject.realmSet$iid(realmObject.realmGet$iid());
    unmanagedObject.realmSet$title(realmObject.realmGet$title());
    unmanagedObject.realmSet$img(realmObject.realmGet$img());
    unmanagedObject.realmSet$playtime(realmObject.realmGet$playtime());
    unmanagedObject.realmSet$otitle(realmObject.realmGet$otitle());
    unmanagedObject.realmSet$jianjie(realmObject.realmGet$jianjie());
    unmanagedObject.realmSet$daoyan(realmObject.realmGet$daoyan());
    unmanagedObject.realmSet$zhuyan(realmObject.realmGet$zhuyan());
    return unmanagedObject;
  }

  /**
   * Upsert keyed by iid. A row that already has this iid has every other column overwritten, and a
   * null field in the source clears the stored value rather than leaving it as is. Unlike m, this
   * method does not consult the cache before writing.
   */
  public static long l(Realm realm, DetailData object, Map<RealmModel, Long> cache) {
    // An attached, non-frozen object whose session c_4.c_4 matches this realm's returns its
    // existing key, and no fields are written.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).b().e != null
        && ((RealmObjectProxy) object).b().e.c_4.c_4.equals(realm.c_4.c_4)) {
      return ((RealmObjectProxy) object).b().c.getObjectKey();
    }
    Table table = realm.j.d(DetailData.class);
    long tableNativePtr = table.a;
    RealmSchema objContext0 = realm.j;
    // This runs before column info is read from objContext0.f; the bulk path m follows the same
    // order.
    objContext0.a();
    DetailDataColumnInfo columnInfo = (DetailDataColumnInfo) objContext0.f.a(DetailData.class);
    long pkColumnIndex = columnInfo.e;
    com_xyz_player_data_DetailDataRealmProxyInterface detailDataRealmInterface = object;
    String realmObjectSourceIid = detailDataRealmInterface.realmGet$iid();
    long rowIndex;
    // A null iid matches the row whose key column is null, so at most one such row is reused.
    if (realmObjectSourceIid == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmObjectSourceIid);
    }
    // -1 means no row has this key yet, so a row is created with the key already set.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSourceIid);
    }
    // The cache entry is recorded before the field writes, so it holds the row key even if a later
    // write throws.
    cache.put(object, rowIndex);

    String realmObjectSourceTitle = detailDataRealmInterface.realmGet$title();
    if (realmObjectSourceTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmObjectSourceTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    String realmObjectSourceImg = detailDataRealmInterface.realmGet$img();
    if (realmObjectSourceImg != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmObjectSourceImg, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    String realmObjectSourcePlaytime = detailDataRealmInterface.realmGet$playtime();
    if (realmObjectSourcePlaytime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmObjectSourcePlaytime, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    String realmObjectSourceOtitle = detailDataRealmInterface.realmGet$otitle();
    if (realmObjectSourceOtitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmObjectSourceOtitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    String realmObjectSourceJianjie = detailDataRealmInterface.realmGet$jianjie();
    if (realmObjectSourceJianjie != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmObjectSourceJianjie, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    String realmObjectSourceDaoyan = detailDataRealmInterface.realmGet$daoyan();
    if (realmObjectSourceDaoyan != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmObjectSourceDaoyan, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    }
    String realmObjectSourceZhuyan = detailDataRealmInterface.realmGet$zhuyan();
    if (realmObjectSourceZhuyan != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmObjectSourceZhuyan, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
    }
    return rowIndex;
  }

  public static void m(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.j.d(DetailData.class);
    long tableNativePtr = table.a;
    RealmSchema objContext0 = realm.j;
    objContext0.a();
    DetailDataColumnInfo columnInfo = (DetailDataColumnInfo) objContext0.f.a(DetailData.class);
    long pkColumnIndex = columnInfo.e;
    DetailData object = null;
    while (objects.hasNext()) {
      object = (DetailData) objects.next();
      // An object already in the cache is skipped, so duplicates in the iterator are written once.
      // Two distinct objects with the same iid still both reach the same row, and the later one's
      // fields win.
      if(cache.containsKey(object)) {
        continue;
      }
      // The same attached-object shortcut as in l, except the key is only recorded in the cache.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).b().e != null
          && ((RealmObjectProxy) object).b().e.c_4.c_4.equals(realm.c_4.c_4)) {
        cache.put(object, ((RealmObjectProxy) object).b().c.getObjectKey());
      } else {
        com_xyz_player_data_DetailDataRealmProxyInterface detailDataRealmInterface = object;
        String realmObjectSourceIid = detailDataRealmInterface.realmGet$iid();
        long rowIndex;
        if (realmObjectSourceIid == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmObjectSourceIid);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSourceIid);
        }
        cache.put(object, rowIndex);

        String realmObjectSourceTitle = detailDataRealmInterface.realmGet$title();
        if (realmObjectSourceTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmObjectSourceTitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmObjectSourceImg = detailDataRealmInterface.realmGet$img();
        if (realmObjectSourceImg != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmObjectSourceImg, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmObjectSourcePlaytime = detailDataRealmInterface.realmGet$playtime();
        if (realmObjectSourcePlaytime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmObjectSourcePlaytime, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmObjectSourceOtitle = detailDataRealmInterface.realmGet$otitle();
        if (realmObjectSourceOtitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmObjectSourceOtitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmObjectSourceJianjie = detailDataRealmInterface.realmGet$jianjie();
        if (realmObjectSourceJianjie != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmObjectSourceJianjie, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmObjectSourceDaoyan = detailDataRealmInterface.realmGet$daoyan();
        if (realmObjectSourceDaoyan != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmObjectSourceDaoyan, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmObjectSourceZhuyan = detailDataRealmInterface.realmGet$zhuyan();
        if (realmObjectSourceZhuyan != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmObjectSourceZhuyan, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
      }
    }
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object returns a fixed string before any getter touches its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DetailData = proxy[");
    stringBuilder.append("{iid:");
    // A null field is shown as the text null, so it cannot be told apart from a stored string
    // "null".
    stringBuilder.append(realmGet$iid() != null ? realmGet$iid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{img:");
    stringBuilder.append(realmGet$img() != null ? realmGet$img() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{playtime:");
    stringBuilder.append(realmGet$playtime() != null ? realmGet$playtime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{otitle:");
    stringBuilder.append(realmGet$otitle() != null ? realmGet$otitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{jianjie:");
    stringBuilder.append(realmGet$jianjie() != null ? realmGet$jianjie() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{daoyan:");
    stringBuilder.append(realmGet$daoyan() != null ? realmGet$daoyan() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{zhuyan:");
    stringBuilder.append(realmGet$zhuyan() != null ? realmGet$zhuyan() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * The hash uses only the c_4.c_4 name, the table name and the object key, never field values.
   * Every accessor for the same row therefore hashes alike, as equals requires.
   */
  @Override
  public int hashCode() {
    String realmName = b.e.c_4.c_4;
    String tableName = b.c.getTable().i();
    long rowIndex = b.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // This folds the 64-bit key into an int. For key 0x100000002 the halves 2 and 1 give 2 ^ 1 =
    // 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Only exact proxy instances can match, so a plain DetailData never equals an accessor even with
   * identical field values.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || com_xyz_player_data_DetailDataRealmProxy.class != o.getClass()) return false;
    com_xyz_player_data_DetailDataRealmProxy aDetailData = (com_xyz_player_data_DetailDataRealmProxy)o;

    BaseRealm a0Session = b.e;
    BaseRealm aSession = aDetailData.b.e;
    String a0Path = a0Session.c_4.c_4;
    String aPath = aSession.c_4.c_4;
    if (a0Path != null ? !a0Path.equals(aPath) : aPath != null) return false;
    if (a0Session.j() != aSession.j()) return false;
    // Accessors for the same row read at different version IDs are not equal.
    if (!a0Session.e.getVersionID().equals(aSession.e.getVersionID())) return false;

    String tableName = b.c.getTable().i();
    String otherTableName = aDetailData.b.c.getTable().i();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.c.getObjectKey() != aDetailData.b.c.getObjectKey()) return false;

    return true;
  }
}
