/*
 * Wraps a Single so it subscribes on io, answers on the main thread and is cancelled with its
 * screen. execute() links the listener, the Rx chain and a lifecycle observer: ON_DESTROY disposes
 * the subscription, and termination or disposal removes the observer again.
 */
package com.im.sdk.base.rx.task;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.im.sdk.base.network.http.exception.HttpResponseException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Runs a request bound to a screen's lifecycle: subscribed on io, answered on the main thread,
 * disposed when the owner is destroyed. An HTTP error status reaches onError as an
 * HttpResponseException with the status and its reason phrase.
 */
public class ControllerTaskFactory {

    /**
     * owner may be null; the request then runs without being tied to a lifecycle.
     */
    public static <T> Task<T> single(LifecycleOwner owner, Single<T> source) {
        return new Task<>(owner, source);
    }

    public static final class Task<T> {
        private final LifecycleOwner mOwner;
        private final Single<T> mSource;

        Task(LifecycleOwner owner, Single<T> source) {
            mOwner = owner;
            mSource = source;
        }

        public Disposable execute(OnTaskListener<T, ? super Throwable> listener) {
            @SuppressWarnings("unchecked")
            OnTaskListener<T, Throwable> l = (OnTaskListener<T, Throwable>) listener;
            // A null source returns null before onStart, so the listener hears nothing at all.
            if (mSource == null) {
                return null;
            }
            l.onStart();
            // The observer lambda is made before the Disposable exists, so it reads it through
            // this one-slot array that is filled after subscribe.
            final Disposable[] holder = new Disposable[1];
            final LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && holder[0] != null && !holder[0].isDisposed()) {
                    holder[0].dispose();
                    // onCancel comes only from this path; disposal itself also calls onDispose
                    // through doOnDispose.
                    l.onCancel();
                }
            };
            Disposable disposable = mSource
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(l::onDispose)
                    .doFinally(() -> {
                        // doFinally runs on success, error or disposal, so the observer never
                        // outlives the request.
                        if (mOwner != null) {
                            mOwner.getLifecycle().removeObserver(observer);
                        }
                    })
                    .subscribe(t -> {
                        // onComplete always follows onNext; a Single has no separate completion.
                        l.onNext(t);
                        l.onComplete();
                    }, e -> l.onError(map(e)));
            holder[0] = disposable;
            // A request already finished has run doFinally, so adding the observer then would
            // leave it behind.
            if (mOwner != null && !disposable.isDisposed()) {
                mOwner.getLifecycle().addObserver(observer);
            }
            return disposable;
        }

        /**
         * Example: an HTTP 502 becomes HttpResponseException(502, the response's reason text,
         * original). Any other error passes through as it is.
         */
        private static Throwable map(Throwable e) {
            if (e instanceof HttpException) {
                HttpException http = (HttpException) e;
                return new HttpResponseException(http.code(), http.message(), e);
            }
            return e;
        }
    }
}
