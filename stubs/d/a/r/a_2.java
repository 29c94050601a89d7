// Shim for RxJava 2's io.reactivex.schedulers.Schedulers (build name d.a.r.a_2): a = io().
package d.a.r;

import d.a.h;

import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static final h a = new h(Schedulers.io());
}
