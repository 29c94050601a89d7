// Stand-in for ExoPlayer 2.13.2's DataSource (build name c.g.b.a.i2.j): only its Factory (a_2) is named.
package c.g.b.a.i2;

public interface j {
    interface a_2 {
    }
}
