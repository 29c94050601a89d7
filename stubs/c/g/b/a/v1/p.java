// Stand-in for ExoPlayer 2.13.2's AudioListener (build name c.g.b.a.v1.p): told when audio attributes change.
package c.g.b.a.v1;

public interface p {
    default void d() {
    }
}
