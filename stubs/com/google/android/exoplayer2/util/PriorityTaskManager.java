// Stand-in for ExoPlayer 2.13.2's PriorityTaskManager.
package com.google.android.exoplayer2.util;

import java.util.Collections;
import java.util.PriorityQueue;

public class PriorityTaskManager {
    public final PriorityQueue<Integer> queue = new PriorityQueue<>(10, Collections.reverseOrder());

    /** Removes one task of the given priority. */
    public synchronized void remove(int priority) {
        queue.remove(priority);
        notifyAll();
    }
}
