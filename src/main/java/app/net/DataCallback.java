/*
 * Callback base whose subclasses supply fetch; onStart, onResult and onFail do nothing unless
 * overridden.
 */
package app.net;

public abstract class DataCallback<T> {
    public void onStart(){

    }

    public abstract T fetch();

    public void onResult(T result){

    }

    public void onFail(Throwable t){

    }
}
