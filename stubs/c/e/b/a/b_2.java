// Stand-in for FlycoTabLayout's OnTabSelectListener (build name c.e.b.a.b_2).
package c.e.b.a;

public interface b_2 {
    /** A tab was selected. */
    void e(int position);

    /** The selected tab was tapped again. */
    void n(int position);
}
