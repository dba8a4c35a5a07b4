/*
 * Runs one delayed callback on the main thread; starting a new delay or calling cancel drops any
 * pending one, so each instance has at most one callback waiting.
 */
package com.garvabex.impanel.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 延时执行一次，回调在主线程
 */
public class RxTimer {

    private Disposable disposable;

    public void timer(long milliseconds, RxAction action) {
        // Clearing the previous subscription first makes a second call restart the delay instead
        // of adding another callback.
        cancel();
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (action != null) {
                        // Observable.timer emits a single 0, so number is always 0 here.
                        action.action(number);
                    }
                });
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    public interface RxAction {
        void action(long number);
    }
}
