// Stand-in for ExoPlayer 2.13.2's DefaultHttpDataSource: only its Factory is used.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSource {
    public static class Factory implements HttpDataSource.Factory {
        public boolean allowCrossProtocolRedirects;

        public Factory setAllowCrossProtocolRedirects(boolean allowCrossProtocolRedirects) {
            this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
            return this;
        }
    }
}
