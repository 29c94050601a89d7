// Shim for RxJava 2's io.reactivex.SingleOnSubscribe (build name d.a.l).
package d.a;

import io.reactivex.SingleOnSubscribe;

public interface l<T> extends SingleOnSubscribe<T> {
}
