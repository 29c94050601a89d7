// Shim for RxJava 2's io.reactivex.internal.functions.ObjectHelper (build name d.a.q.b.b_2): a = requireNonNull.
package d.a.q.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b_2 {
    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
