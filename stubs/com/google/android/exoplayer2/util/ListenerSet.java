// Stand-in for ExoPlayer 2.13.2's ListenerSet: listeners, queued events, lazy release.
package com.google.android.exoplayer2.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerSet<T> {
    /** One event, sent to each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }

    public final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /** Its looper's handler: message 1 (arg1 the event flag, obj the event) sends the event, then releases. */
    public final SystemHandlerWrapper handler;
    public boolean released;

    @SuppressWarnings("unchecked")
    public ListenerSet(Looper looper) {
        handler = new SystemHandlerWrapper(new Handler(looper, msg -> {
            if (msg.what == 1) {
                queueEvent(msg.arg1, (Event<T>) msg.obj);
                flushEvents();
                release();
            }
            return true;
        }));
    }

    /** Queues the event for every listener. */
    public void queueEvent(int eventFlag, Event<T> event) {
        for (T listener : listeners) {
            queue.add(() -> event.invoke(listener));
        }
    }

    /** Sends the queued events. */
    public void flushEvents() {
        Runnable next;
        while ((next = queue.poll()) != null) {
            next.run();
        }
    }

    public void release() {
        listeners.clear();
        released = true;
    }
}
