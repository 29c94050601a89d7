// Stand-in for ExoPlayer 2.13.2's CacheDataSource: only its Factory is used.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Its Factory only records its settings; unlike ExoPlayer's, it builds no data sources.
 */
public class CacheDataSource {
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;

    public static class Factory implements DataSource.Factory {
        public SimpleCache cache;
        /** Cache write sink factory; null makes the cache read-only. */
        public Object cacheWriteDataSinkFactory;
        public boolean cacheIsReadOnly;
        public DataSource.Factory upstreamDataSourceFactory;
        public int flags;

        public Factory setCache(SimpleCache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setCacheWriteDataSinkFactory(Object cacheWriteDataSinkFactory) {
            this.cacheWriteDataSinkFactory = cacheWriteDataSinkFactory;
            this.cacheIsReadOnly = cacheWriteDataSinkFactory == null;
            return this;
        }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstreamDataSourceFactory) {
            this.upstreamDataSourceFactory = upstreamDataSourceFactory;
            return this;
        }

        public Factory setFlags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
