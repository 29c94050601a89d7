/*
 * Backs the DetailData model with a row in a Realm table of eight string columns keyed by iid.
 * DetailDataColumnInfo resolves the column keys from the native schema, and
 * expectedObjectSchemaInfo describes the columns the table is expected to have. The accessors
 * dereference proxyState and columnInfo, so realm$injectObjectContext must have filled both from
 * the current object context before any getter or setter runs. The static insertOrUpdate methods
 * copy objects into the table by finding or creating the row for their iid, and createDetachedCopy
 * copies a row's values out into a plain DetailData. equals and hashCode identify an accessor by
 * realm path, table and object key.
 */
package io.realm;

import com.xyz.player.data.DetailData;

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

/**
 * Every accessor works on one bound row through proxyState.row, and every column lookup goes
 * through the keys held in columnInfo, so the two fields must refer to the same table.
 */
public class com_xyz_player_data_DetailDataRealmProxy extends DetailData
    implements RealmObjectProxy, com_xyz_player_data_DetailDataRealmProxyInterface {

  // Column keys of the DetailData table
  public static final class DetailDataColumnInfo extends ColumnInfo {
    /**
     * Each key is resolved at run time by addColumnDetails from the native schema and is then
     * passed unchanged to Row and Table calls; the code never computes with these values.
     */
    public long iidColKey;
    public long titleColKey;
    public long imgColKey;
    public long playtimeColKey;
    public long otitleColKey;
    public long jianjieColKey;
    public long daoyanColKey;
    public long zhuyanColKey;

    public DetailDataColumnInfo(OsSchemaInfo schemaInfo) {
      // The 8 passed here must equal the number of keys assigned below, and the 8 given to the
      // builder for expectedObjectSchemaInfo.
      super(8);
      // The native lookup is by the table name "DetailData", which must match the name given to
      // the builder in the static block, or the keys would come from a different schema entry.
      OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo(
          OsSchemaInfo.nativeGetObjectSchemaInfo(schemaInfo.nativePtr, "DetailData"));
      // The Java field name and the stored column name are passed as the same string for all eight
      // properties, so no column is renamed.
      this.iidColKey = addColumnDetails("iid", "iid", objectSchemaInfo);
      this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
      this.imgColKey = addColumnDetails("img", "img", objectSchemaInfo);
      this.playtimeColKey = addColumnDetails("playtime", "playtime", objectSchemaInfo);
      this.otitleColKey = addColumnDetails("otitle", "otitle", objectSchemaInfo);
      this.jianjieColKey = addColumnDetails("jianjie", "jianjie", objectSchemaInfo);
      this.daoyanColKey = addColumnDetails("daoyan", "daoyan", objectSchemaInfo);
      this.zhuyanColKey = addColumnDetails("zhuyan", "zhuyan", objectSchemaInfo);
    }

    /**
     * Copies all eight keys. Both arguments must be DetailDataColumnInfo, or the casts throw ClassCastException.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // The destination is overwritten field by field, so after this call both objects point at
      // the same eight columns.
      final DetailDataColumnInfo src = (DetailDataColumnInfo) rawSrc;
      final DetailDataColumnInfo dst = (DetailDataColumnInfo) rawDst;
      dst.iidColKey = src.iidColKey;
      dst.titleColKey = src.titleColKey;
      dst.imgColKey = src.imgColKey;
      dst.playtimeColKey = src.playtimeColKey;
      dst.otitleColKey = src.otitleColKey;
      dst.jianjieColKey = src.jianjieColKey;
      dst.daoyanColKey = src.daoyanColKey;
      dst.zhuyanColKey = src.zhuyanColKey;
    }
  }

  // Expected schema of the DetailData table
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    // The 8 here equals the number of addPersistedProperty calls that follow.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DetailData", false, 8, 0);
    // iid is the only property with the first flag true, and it is the column used as the key
    // lookup in both insertOrUpdate methods.
    builder.addPersistedProperty("iid",
        RealmFieldType.STRING,
        true, false, false);
    // The remaining seven properties are all STRING with every flag false; the setters and both
    // insertOrUpdate methods accept and store null for them.
    builder.addPersistedProperty("title",
        RealmFieldType.STRING,
        false, false, false);
    builder.addPersistedProperty("img",
        RealmFieldType.STRING,
        false, false, false);
    builder.addPersistedProperty("playtime",
        RealmFieldType.STRING,
        false, false, false);
    builder.addPersistedProperty("otitle",
        RealmFieldType.STRING,
        false, false, false);
    builder.addPersistedProperty("jianjie",
        RealmFieldType.STRING,
        false, false, false);
    builder.addPersistedProperty("daoyan",
        RealmFieldType.STRING,
        false, false, false);
    builder.addPersistedProperty("zhuyan",
        RealmFieldType.STRING,
        false, false, false);
    // Built once when the class loads, and the same instance is shared by every caller.
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them
   * without a null check.
   */
  public DetailDataColumnInfo columnInfo;
  public ProxyState<DetailData> proxyState;

  /**
   * This body writes through proxyState, so proxyState must already be set when it runs; otherwise
   * the assignment throws NullPointerException.
   */
  public com_xyz_player_data_DetailDataRealmProxy() {
    // Marks construction as finished
    proxyState.underConstruction = false;
  }

  // Attaches this object to the realm context of the current thread
  @Override
  public void realm$injectObjectContext() {
    // This early return makes the call idempotent: only the first call takes values from the
    // context, and a later call cannot rebind the proxy to another row.
    if (proxyState != null) {
      return;
    }
    // The realm, row, column info and default flag are read from the context once and kept, so
    // later changes to the context do not reach this proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (DetailDataColumnInfo) context.columnInfo;
    proxyState = new ProxyState<>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
  }

  /**
   * The column is read through the bound row using the key resolved for this realm's schema;
   * checkIfValid runs first, so a realm that fails that check stops the read.
   */
  @Override
  public String realmGet$iid() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.iidColKey);
  }

  /**
   * During construction the incoming value is ignored rather than written, because the key is
   * already fixed when the row is created; afterwards any call throws, even if the value equals
   * the stored key.
   */
  @Override
  public void realmSet$iid(String value) {
    // The primary key can only be set while the object is being constructed
    if (proxyState.underConstruction) {
      return;
    }
    // Because this check comes first, a realm that fails checkIfValid reports that failure instead
    // of the primary-key error.
    proxyState.realm.checkIfValid();
    throw new RealmException("Primary key field 'iid' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$title() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.titleColKey);
  }

  @Override
  public void realmSet$title(String value) {
    // While the proxy is under construction, a write goes straight to the row's table with the
    // final flag true, and is dropped entirely unless default values are accepted.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      // Kept in a local so the same row supplies both the table and the object key for the write
      // below.
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    // Outside that branch, checkIfValid always runs before the row is touched. Every getter and
    // setter keeps this order.
    proxyState.realm.checkIfValid();
    // Null is written as a null cell rather than skipped, so setting null clears a stored title.
    if (value == null) {
      proxyState.row.setNull(columnInfo.titleColKey);
    } else {
      proxyState.row.setString(columnInfo.titleColKey, value);
    }
  }

  @Override
  public String realmGet$img() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.imgColKey);
  }

  /**
   * Uses the same two paths as realmSet$title, acting on imgColKey: a flagged table write during
   * construction, and a checked row write afterwards.
   */
  @Override
  public void realmSet$img(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.imgColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.imgColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.imgColKey);
    } else {
      proxyState.row.setString(columnInfo.imgColKey, value);
    }
  }

  @Override
  public String realmGet$playtime() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.playtimeColKey);
  }

  /**
   * Same construction and post-construction paths as the other string setters, acting on
   * playtimeColKey.
   */
  @Override
  public void realmSet$playtime(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.playtimeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.playtimeColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.playtimeColKey);
    } else {
      proxyState.row.setString(columnInfo.playtimeColKey, value);
    }
  }

  @Override
  public String realmGet$otitle() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.otitleColKey);
  }

  /**
   * Same two write paths, on otitleColKey; passing null clears the column in either path.
   */
  @Override
  public void realmSet$otitle(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.otitleColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.otitleColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.otitleColKey);
    } else {
      proxyState.row.setString(columnInfo.otitleColKey, value);
    }
  }

  @Override
  public String realmGet$jianjie() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.jianjieColKey);
  }

  /**
   * Same two write paths, on jianjieColKey.
   */
  @Override
  public void realmSet$jianjie(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.jianjieColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.jianjieColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.jianjieColKey);
    } else {
      proxyState.row.setString(columnInfo.jianjieColKey, value);
    }
  }

  @Override
  public String realmGet$daoyan() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.daoyanColKey);
  }

  /**
   * Same two write paths, on daoyanColKey.
   */
  @Override
  public void realmSet$daoyan(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.daoyanColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.daoyanColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.daoyanColKey);
    } else {
      proxyState.row.setString(columnInfo.daoyanColKey, value);
    }
  }

  @Override
  public String realmGet$zhuyan() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.zhuyanColKey);
  }

  /**
   * Same two write paths, on zhuyanColKey, the last of the seven writable columns.
   */
  @Override
  public void realmSet$zhuyan(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.zhuyanColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.zhuyanColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.zhuyanColKey);
    } else {
      proxyState.row.setString(columnInfo.zhuyanColKey, value);
    }
  }

  /**
   * A new DetailDataColumnInfo is built on every call; nothing is cached here.
   */
  public static DetailDataColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
    return new DetailDataColumnInfo(osSchemaInfo);
  }

  /**
   * Returns the field as it stands, so this is null until the object context has been injected.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Depth check: with maxDepth 0, a call at currentDepth 0 copies the object and a call at
   * currentDepth 1 returns null. The cache maps each managed object to one unmanaged copy and the
   * shallowest depth at which it was reached.
   */
  public static DetailData createDetachedCopy(DetailData realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth)
      return null;
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DetailData unmanagedObject;
    if (cachedObject == null) {
      // The cache entry is stored before any field is copied, so any later lookup of the same
      // source during this copy finds the entry.
      unmanagedObject = new DetailData();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else if (currentDepth >= cachedObject.minDepth) {
      // Example: copied first at depth 2, a later visit at depth 3 returns the same copy without
      // rereading the fields, while a visit at depth 1 falls to the branch below and refreshes it.
      return (DetailData) cachedObject.object;
    } else {
      unmanagedObject = (DetailData) cachedObject.object;
      // Keep the shallower depth
      cachedObject.minDepth = currentDepth;
    }
    // Every field is read through the source's getters and written into the unmanaged copy,
    // including iid. DetailData has no link columns, so depth only affects the cache and the
    // maxDepth cut-off.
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
   * null field in the source clears the stored value rather than leaving it as is. Unlike the bulk
   * insertOrUpdate, this method does not consult the cache before writing.
   */
  public static long insertOrUpdate(Realm realm, DetailData object, Map<RealmModel, Long> cache) {
    // An attached, non-frozen object whose realm path matches this realm's returns its
    // existing key, and no fields are written.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
        && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
      // On this path the cache is not updated, unlike the bulk form, which records the key before
      // moving on.
      return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
    }
    Table table = realm.schema.getTable(DetailData.class);
    long tableNativePtr = table.nativePtr;
    RealmSchema schema = realm.schema;
    // This runs before column info is read from schema.columnIndices; the bulk insertOrUpdate
    // follows the same order.
    schema.loadColumnIndices();
    // The column keys come from the realm's schema cache rather than from a new
    // DetailDataColumnInfo, so they match the table found just above.
    DetailDataColumnInfo columnInfo = (DetailDataColumnInfo) schema.columnIndices.getColumnInfo(DetailData.class);
    long pkColumnIndex = columnInfo.iidColKey;
    String realmObjectSourceIid = object.realmGet$iid();
    long rowIndex;
    // A null iid is searched for as a null key, so a source whose iid is null updates the row
    // whose key is null instead of always adding a row.
    if (realmObjectSourceIid == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmObjectSourceIid);
    }
    // -1 means no row has this key; createRowWithPrimaryKey makes the row with iid already set, so
    // the key never needs a later write.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSourceIid);
    }
    // The key is cached before the columns are written, mapping this source object to its row's
    // object key.
    cache.put(object, rowIndex);

    // The last argument is false here, while the under-construction setters pass true for the same
    // kind of write.
    String realmObjectSourceTitle = object.realmGet$title();
    if (realmObjectSourceTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmObjectSourceTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
    }
    String realmObjectSourceImg = object.realmGet$img();
    if (realmObjectSourceImg != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imgColKey, rowIndex, realmObjectSourceImg, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imgColKey, rowIndex, false);
    }
    String realmObjectSourcePlaytime = object.realmGet$playtime();
    if (realmObjectSourcePlaytime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.playtimeColKey, rowIndex, realmObjectSourcePlaytime, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.playtimeColKey, rowIndex, false);
    }
    String realmObjectSourceOtitle = object.realmGet$otitle();
    if (realmObjectSourceOtitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.otitleColKey, rowIndex, realmObjectSourceOtitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.otitleColKey, rowIndex, false);
    }
    String realmObjectSourceJianjie = object.realmGet$jianjie();
    if (realmObjectSourceJianjie != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.jianjieColKey, rowIndex, realmObjectSourceJianjie, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.jianjieColKey, rowIndex, false);
    }
    String realmObjectSourceDaoyan = object.realmGet$daoyan();
    if (realmObjectSourceDaoyan != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.daoyanColKey, rowIndex, realmObjectSourceDaoyan, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.daoyanColKey, rowIndex, false);
    }
    String realmObjectSourceZhuyan = object.realmGet$zhuyan();
    if (realmObjectSourceZhuyan != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.zhuyanColKey, rowIndex, realmObjectSourceZhuyan, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.zhuyanColKey, rowIndex, false);
    }
    // The value returned is the object key from the lookup or from row creation, not a position in
    // the table.
    return rowIndex;
  }

  /**
   * Every element is cast to DetailData, so an iterator that yields another model type throws
   * ClassCastException when that element is reached.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.schema.getTable(DetailData.class);
    long tableNativePtr = table.nativePtr;
    RealmSchema schema = realm.schema;
    // Column info is loaded once before the loop, and the same keys and table pointer serve every
    // object.
    schema.loadColumnIndices();
    DetailDataColumnInfo columnInfo = (DetailDataColumnInfo) schema.columnIndices.getColumnInfo(DetailData.class);
    long pkColumnIndex = columnInfo.iidColKey;
    DetailData object = null;
    while (objects.hasNext()) {
      object = (DetailData) objects.next();
      // An object already in the cache is skipped, so a source that appears twice is written only
      // on its first occurrence, and one cached by an earlier call is not written again.
      if(cache.containsKey(object)) {
        continue;
      }
      // The same attached-object shortcut as in the single insertOrUpdate, except the key is only recorded in the cache.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
          && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        // Only the existing object key is recorded here; none of the proxy's columns are written.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey());
      } else {
        // From here on each object follows the single insertOrUpdate step by step: look up by iid,
        // create the row if missing, cache the key, then write all seven other columns.
        String realmObjectSourceIid = object.realmGet$iid();
        long rowIndex;
        if (realmObjectSourceIid == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmObjectSourceIid);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSourceIid);
        }
        // Recording the key before the writes means a later duplicate of this object in the
        // iterator hits the skip above.
        cache.put(object, rowIndex);

        // As in the single form, a null source field writes null and so clears a value the row
        // already had.
        String realmObjectSourceTitle = object.realmGet$title();
        if (realmObjectSourceTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmObjectSourceTitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmObjectSourceImg = object.realmGet$img();
        if (realmObjectSourceImg != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imgColKey, rowIndex, realmObjectSourceImg, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imgColKey, rowIndex, false);
        }
        String realmObjectSourcePlaytime = object.realmGet$playtime();
        if (realmObjectSourcePlaytime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.playtimeColKey, rowIndex, realmObjectSourcePlaytime, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.playtimeColKey, rowIndex, false);
        }
        String realmObjectSourceOtitle = object.realmGet$otitle();
        if (realmObjectSourceOtitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.otitleColKey, rowIndex, realmObjectSourceOtitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.otitleColKey, rowIndex, false);
        }
        String realmObjectSourceJianjie = object.realmGet$jianjie();
        if (realmObjectSourceJianjie != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.jianjieColKey, rowIndex, realmObjectSourceJianjie, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.jianjieColKey, rowIndex, false);
        }
        String realmObjectSourceDaoyan = object.realmGet$daoyan();
        if (realmObjectSourceDaoyan != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.daoyanColKey, rowIndex, realmObjectSourceDaoyan, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.daoyanColKey, rowIndex, false);
        }
        String realmObjectSourceZhuyan = object.realmGet$zhuyan();
        if (realmObjectSourceZhuyan != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.zhuyanColKey, rowIndex, realmObjectSourceZhuyan, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.zhuyanColKey, rowIndex, false);
        }
      }
    }
  }

  /**
   * An invalid object gives "Invalid object" without touching the row. Otherwise each getter runs
   * twice per field, each time with checkIfValid.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // A row with iid "a" and all other fields null prints as DetailData =
    // proxy[{iid:a},{title:null},{img:null},{playtime:null},{otitle:null},{jianjie:null},{daoyan:null},{zhuyan:null}];
    // a stored string "null" prints the same as a null field.
    StringBuilder stringBuilder = new StringBuilder("DetailData = proxy[");
    stringBuilder.append("{iid:");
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
   * The hash uses only the realm path, the table name and the object key, never field values.
   * Every accessor for the same row therefore hashes alike, as equals requires.
   */
  @Override
  public int hashCode() {
    // Reads proxyState directly, so this needs an injected context, and no validity check is made
    // first.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key by xor-ing its high half into its low half: key 1 contributes 1, and
    // key 4294967296 becomes 4294967297, whose low 32 bits are also 1, so both keys add the same
    // amount.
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
    // getClass is compared exactly, so even a subclass of this proxy is never equal to it.
    if (o == null || com_xyz_player_data_DetailDataRealmProxy.class != o.getClass()) return false;
    com_xyz_player_data_DetailDataRealmProxy aDetailData = (com_xyz_player_data_DetailDataRealmProxy)o;

    BaseRealm realm = proxyState.realm;
    BaseRealm otherRealm = aDetailData.proxyState.realm;
    String path = realm.configuration.canonicalPath;
    String otherPath = otherRealm.configuration.canonicalPath;
    // The path comparison is null-safe: two null paths count as equal, and a null paired with a
    // non-null path does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen and a live accessor for the same row are unequal, as are two accessors whose shared
    // realms report different version IDs.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // hashCode ignores the version, so two such accessors may share a hash while being unequal;
    // equal accessors still hash alike.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aDetailData.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Object keys are compared only after the realm and table checks have passed, because the same
    // key can occur in different tables or realms.
    if (proxyState.row.getObjectKey() != aDetailData.proxyState.row.getObjectKey()) return false;

    return true;
  }
}
