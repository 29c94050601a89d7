// Shim for RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers (build name d.a.n.a.a_2): a = mainThread().
package d.a.n.a;

import d.a.h;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    public static final h a = new h(AndroidSchedulers.mainThread());
}
