// Stand-in for ExoPlayer 2.13.2's DefaultMediaSourceFactory: keeps its factories.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Only stores both factories; it creates no media sources.
 */
public class DefaultMediaSourceFactory {
    public final DataSource.Factory dataSourceFactory;
    public final DefaultExtractorsFactory extractorsFactory;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
