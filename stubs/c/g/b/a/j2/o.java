// Stand-in for ExoPlayer 2.13.2's ListenerSet (build name c.g.b.a.j2.o): listeners, queued events, lazy release.
package c.g.b.a.j2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.util.SystemHandlerWrapper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public class o<T> {
    /** One event, sent to each listener. */
    public interface a_2<T> {
        void invoke(T listener);
    }

    public final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /** Its looper's handler: message 1 (arg1 the event flag, obj the event) sends the event, then releases. */
    public final SystemHandlerWrapper b;
    public boolean released;

    @SuppressWarnings("unchecked")
    public o(Looper looper) {
        b = new SystemHandlerWrapper(new Handler(looper, msg -> {
            if (msg.what == 1) {
                d(msg.arg1, (a_2<T>) msg.obj);
                a();
                e();
            }
            return true;
        }));
    }

    /** Queues the event for every listener. */
    public void d(int eventFlag, a_2<T> event) {
        for (T listener : listeners) {
            queue.add(() -> event.invoke(listener));
        }
    }

    /** Sends the queued events. */
    public void a() {
        Runnable next;
        while ((next = queue.poll()) != null) {
            next.run();
        }
    }

    public void e() {
        listeners.clear();
        released = true;
    }
}
