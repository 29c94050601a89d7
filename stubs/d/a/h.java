// Shim for RxJava 2's io.reactivex.Scheduler (build name d.a.h): hands all work to a real scheduler.
package d.a;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class h extends Scheduler {
    public final Scheduler scheduler;

    public h(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return scheduler.scheduleDirect(run, delay, unit);
    }
}
