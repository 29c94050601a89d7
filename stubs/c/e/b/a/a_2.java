// Stand-in for FlycoTabLayout's CustomTabEntity (build name c.e.b.a.a_2): a tab's title and icons.
package c.e.b.a;

public interface a_2 {
    /** Selected icon. */
    int a();

    /** Title. */
    String b();

    /** Unselected icon. */
    int c();
}
