// Shim for RxJava 2's io.reactivex.functions.Consumer (build name d.a.p.b_2).
package d.a.p;

import io.reactivex.functions.Consumer;

public interface b_2<T> extends Consumer<T> {
}
