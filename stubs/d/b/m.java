// Stand-in for Realm's ProxyState (build name d.b.m): a proxy's realm and row.
package d.b;

public class m<E> {
    // Under construction
    public boolean b = true;
    public a_2 e;
    public d.b.c0.n c;
    // Accept default values
    public boolean f;

    public m(E model) {
    }
}
