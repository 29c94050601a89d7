// Stand-in for ExoPlayer 2.13.2's DataSource: only its Factory is named.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
