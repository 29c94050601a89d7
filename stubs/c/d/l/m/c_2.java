// Stand-in for SoLoader's SystemDelegate (build name c.d.l.m.c_2): the plain system loader.
package c.d.l.m;

public class c_2 {
}
