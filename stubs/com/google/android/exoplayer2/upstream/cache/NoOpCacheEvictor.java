// Stand-in for ExoPlayer 2.13.2's NoOpCacheEvictor: never evicts.
package com.google.android.exoplayer2.upstream.cache;

public class NoOpCacheEvictor {
}
