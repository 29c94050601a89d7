// Shim for RxJava 2's io.reactivex.disposables.Disposable (build name d.a.o.b_2).
package d.a.o;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
}
