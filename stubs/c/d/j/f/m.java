// Stand-in for a Fresco pipeline switch (build name c.d.j.f.m), set on init.
package c.d.j.f;

public class m {
    public static boolean a;
}
