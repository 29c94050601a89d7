// Stand-in for Realm's RealmObjectProxy (build name d.b.c0.l).
package d.b.c0;

public interface l {
    // Attaches the proxy to the context of the current thread
    void a();

    d.b.m<?> b();

    // A copy made at a depth, for copyFromRealm
    final class a_2<E> {
        public int a;
        public final E b;

        public a_2(int a, E b) {
            this.a = a;
            this.b = b;
        }
    }
}
