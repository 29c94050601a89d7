// Stand-in for ExoPlayer 2.13.2's DefaultDataSourceFactory: keeps its upstream factory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Stores its arguments; it creates no data sources.
 */
public class DefaultDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, DataSource.Factory baseDataSourceFactory) {
        this.context = context.getApplicationContext();
        this.baseDataSourceFactory = baseDataSourceFactory;
    }
}
