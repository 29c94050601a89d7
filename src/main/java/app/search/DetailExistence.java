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

	/**
	 * Private so that InstanceHolder.INSTANCE is the only instance.
	 */
	private DetailExistence() {
	}

	// 是否存在某个Detail
	public boolean hasDetail(String iid) {
		try {
			Realm realm = PlayerApp.realm;
			realm.e();
			DescriptorOrdering ordering = new DescriptorOrdering();
			RealmObjectSchema schema;
			TableQuery query;
			if (!RealmModel.class.isAssignableFrom(DetailData.class)) {
				schema = null;
				query = null;
			} else {
				schema = realm.j.c(DetailData.class);
				query = schema.c.o();
			}
			// Case-sensitive matching means "ab" does not match a stored "AB".
			Case casing = Case.SENSITIVE;
			realm.e();
			RealmFieldType[] types = {RealmFieldType.STRING};
			RealmObjectSchema fieldSchema = (ImmutableRealmObjectSchema) schema;
			FieldDescriptor descriptor = FieldDescriptor.d(new SchemaConnector(fieldSchema.a), fieldSchema.c, "iid", types);
			query.b(descriptor.e(), descriptor.f(), iid, casing);
			realm.e();
			realm.d();
			OsResults osResults = OsResults.a(realm.e, query, ordering);
			RealmResults result = new RealmResults<>(realm, osResults, DetailData.class);
			result.a.e();
			OsResults loaded = result.d;
			if (!loaded.e) {
				OsResults.nativeEvaluateQueryIfNeeded(loaded.a, false);
				loaded.notifyChangeListeners(0L);
			}
			if (!result.isEmpty()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


  // 单例
  public static class InstanceHolder {
    /**
     * Java creates INSTANCE the first time InstanceHolder is touched, not when DetailExistence
     * loads.
     */
    public static final DetailExistence INSTANCE = new DetailExistence();
  }
}
