/*
 * Tells whether the app-wide Realm holds a DetailData whose iid equals a given string, compared
 * case-sensitively. hasDetail builds a table query on the iid column, forces it to run, and checks
 * whether any row matched. Any exception, such as a closed Realm or a field lookup failure, gives
 * false. The private constructor leaves InstanceHolder.INSTANCE as the only instance.
 */
package app.search;

import com.xyz.player.PlayerApp;
import com.xyz.player.data.DetailData;

import io.realm.Case;
import io.realm.ImmutableRealmObjectSchema;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.SchemaConnector;
import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

/**
 * 某个Detail是否存在
 */
public class DetailExistence {

	private DetailExistence() {
	}

	// 是否存在某个Detail
	public boolean hasDetail(String iid) {
		try {
			Realm realm = PlayerApp.realm;
			realm.checkIfValid();
			DescriptorOrdering ordering = new DescriptorOrdering();
			RealmObjectSchema schema;
			TableQuery query;
			if (!RealmModel.class.isAssignableFrom(DetailData.class)) {
				schema = null;
				query = null;
			} else {
				schema = realm.schema.getSchemaForClass(DetailData.class);
				query = schema.table.where();
			}
			// Case-sensitive matching treats "Abc" and "abc" as different ids.
			Case casing = Case.SENSITIVE;
			realm.checkIfValid();
			RealmFieldType[] types = {RealmFieldType.STRING};
			RealmObjectSchema fieldSchema = (ImmutableRealmObjectSchema) schema;
			// iid must be a STRING column; otherwise this call throws and hasDetail returns false.
			FieldDescriptor descriptor = FieldDescriptor.createStandardFieldDescriptor(new SchemaConnector(fieldSchema.schema), fieldSchema.table, "iid", types);
			query.equalTo(descriptor.getColumnKeys(), descriptor.getNativeTablePointers(), iid, casing);
			realm.checkIfValid();
			realm.checkAllowQueriesOnUiThread();
			OsResults osResults = OsResults.createFromQuery(realm.sharedRealm, query, ordering);
			RealmResults result = new RealmResults<>(realm, osResults, DetailData.class);
			result.baseRealm.checkIfValid();
			OsResults loaded = result.osResults;
			// Forcing evaluation before isEmpty makes the answer reflect the current table.
			if (!loaded.loaded) {
				OsResults.nativeEvaluateQueryIfNeeded(loaded.nativePtr, false);
				loaded.notifyChangeListeners(0L);
			}
			if (!result.isEmpty()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The result is false both when nothing matched and when any step failed, so callers
		// cannot tell these apart.
		return false;
	}


  // 单例
  public static class InstanceHolder {
    /**
     * The JVM creates INSTANCE only when InstanceHolder is first used, and creates it once.
     */
    public static final DetailExistence INSTANCE = new DetailExistence();
  }
}
