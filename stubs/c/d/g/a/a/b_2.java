// Stand-in for Fresco's Fresco class (build name c.d.g.a.a.b_2): a log tag, the controller
// builder supplier, initialised.
package c.d.g.a.a;

public class b_2 {
    public static Class<?> a = b_2.class;
    public static e_2 b;
    public static boolean c;
}
