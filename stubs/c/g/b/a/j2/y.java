// Stand-in for ExoPlayer 2.13.2's PriorityTaskManager (build name c.g.b.a.j2.y).
package c.g.b.a.j2;

import java.util.Collections;
import java.util.PriorityQueue;

public class y {
    public final PriorityQueue<Integer> queue = new PriorityQueue<>(10, Collections.reverseOrder());

    /** Removes one task of the given priority. */
    public synchronized void a(int priority) {
        queue.remove(priority);
        notifyAll();
    }
}
