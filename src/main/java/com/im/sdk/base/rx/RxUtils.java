package com.im.sdk.base.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a small job on the io scheduler and hands its result to the main thread.
 */
public class RxUtils {

    public static <T> void io(RxSimpleTask<T> task) {
        Observable.fromCallable(() -> task.doInBackground())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::onNext, task::onError);
    }

    public static abstract class RxSimpleTask<T> {
        protected abstract T doInBackground(Object... objects);

        public void onNext(T returnData) {
        }

        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }
}
