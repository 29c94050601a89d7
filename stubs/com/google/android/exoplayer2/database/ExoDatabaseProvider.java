// Stand-in for ExoPlayer 2.13.2's ExoDatabaseProvider.
package com.google.android.exoplayer2.database;

import android.content.Context;

/**
 * Opens no database, unlike ExoPlayer's.
 */
public class ExoDatabaseProvider {
    public final Context context;

    public ExoDatabaseProvider(Context context) {
        this.context = context.getApplicationContext();
    }
}
