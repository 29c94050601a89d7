// Stand-in for ExoPlayer 2.13.2's DefaultExtractorsFactory (build name c.g.b.a.a2.f_2): the stand-in extracts nothing.
package c.g.b.a.a2;

public class f_2 {
}
