// Stand-in for ExoPlayer 2.13.2's NoOpCacheEvictor (build name c.g.b.a.i2.a0.o): never evicts.
package c.g.b.a.i2.a0;

public class o {
}
