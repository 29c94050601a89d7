// Stand-in for Fresco's FrescoSystrace (build name c.d.j.s.b_2): b() is "tracing?", never here.
package c.d.j.s;

public class b_2 {
    public static boolean b() {
        return false;
    }
}
