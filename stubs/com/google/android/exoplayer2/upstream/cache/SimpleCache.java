// Stand-in for ExoPlayer 2.13.2's SimpleCache: owns its folder; caches nothing.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import java.io.File;

/**
 * Creates its folder only; it stores and indexes nothing.
 */
public class SimpleCache {
    public final File cacheDir;
    public final NoOpCacheEvictor evictor;
    public final ExoDatabaseProvider databaseProvider;

    public SimpleCache(File cacheDir, NoOpCacheEvictor evictor, ExoDatabaseProvider databaseProvider) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        this.databaseProvider = databaseProvider;
        cacheDir.mkdirs();
    }
}
