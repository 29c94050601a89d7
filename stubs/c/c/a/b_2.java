// Stand-in for an unnamed logging library's settings (build name c.c.a.b_2): a on/off, b tag.
package c.c.a;

public class b_2 {
    public boolean a = true;
    public String b = "Log";
}
