/*
 * Runs DataCallback work through RxJava: executeAsync builds a Single whose body is runTask,
 * subscribed on the io scheduler and observed on the main thread. runTask calls fetch and emits
 * its value or its failure, and TaskObserver hands that to deliverResult or deliverError, each of
 * which calls onStart after the outcome callback. The observer doubles as the returned Disposable;
 * passing it to dispose cancels the subscription so that no callback runs afterwards.
 */
package common.util;

import android.widget.Toast;

import app.net.DataCallback;

import com.xyz.player.PlayerApp;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

/**
 * Toasts, file helpers and the runner of DataCallback tasks: fetch runs off the main thread,
 * onResult or onFail on the main thread, and onStart last, as the finishing step.
 */
public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(PlayerApp.instance, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        // Returns false both when the file is absent and when deletion fails.
        return file.exists() && file.delete();
    }

    /**
     * Each larger unit divides by 1024 once more: 1536 gives 1.5K and 5242880 gives 5.0M.
     * Locale.US keeps a dot as the decimal mark.
     */
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fK", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
        return String.format(Locale.US, "%.2fG", size / 1024f / 1024f / 1024f);
    }

    public static void dispose(Disposable disposable) {
        // Null and already disposed handles are skipped, so calling this twice is harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static <T> Disposable executeAsync(DataCallback<T> task) {
        TaskObserver<T> observer = new TaskObserver<>(task);
        Single.create((SingleEmitter<T> e) -> runTask(task, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return observer;
    }

    public static <T> void runTask(DataCallback<T> task, SingleEmitter<T> emitter) {
        try {
            T result = task.fetch();
            // Single does not carry null, so a null result is delivered as a failure.
            if (result == null) {
                emitter.onError(new NullPointerException("fetch returned null"));
            } else {
                emitter.onSuccess(result);
            }
        } catch (Throwable t) {
            // Every Throwable, Errors included, becomes onError and so reaches onFail rather than
            // escaping on the io thread.
            emitter.onError(t);
        }
    }

    public static <T> void deliverResult(DataCallback<T> task, T result) {
        task.onResult(result);
        task.onStart();
    }

    public static void deliverError(DataCallback<?> task, Throwable error) {
        task.onFail(error);
        task.onStart();
    }

    public static class TaskObserver<T> extends DisposableSingleObserver<T> {
        public final DataCallback<T> task;

        public TaskObserver(DataCallback<T> task) {
            this.task = task;
        }

        @Override
        public void onSuccess(T result) {
            deliverResult(task, result);
        }

        @Override
        public void onError(Throwable error) {
            deliverError(task, error);
        }
    }
}
