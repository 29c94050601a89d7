// Stand-in for SoLoader (build name c.d.l.m.a_2): b() tells whether a loader is set, a() sets it.
package c.d.l.m;

public class a_2 {
    public static c_2 loader;

    public static void a(c_2 loader) {
        a_2.loader = loader;
    }

    public static boolean b() {
        return loader != null;
    }
}
