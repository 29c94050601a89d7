// Stand-in for ExoPlayer 2.13.2's ErrorMessageProvider (build name c.g.b.a.j2.m).
package c.g.b.a.j2;

import android.util.Pair;

public interface m<T extends Throwable> {
    /** An error code and message for the error. */
    Pair<Integer, String> u(T throwable);
}
