// Stand-in for ExoPlayer 2.13.2's HttpDataSource.Factory (build name c.g.b.a.i2.t).
package c.g.b.a.i2;

public interface t extends j.a_2 {
}
