package com.im.sdk.base.rx.task;

/**
 * Callbacks of a task run by {@link ControllerTaskFactory}.
 */
public interface OnTaskListener<T, E extends Throwable> {
    void onStart();

    void onNext(T t);

    void onError(E e);

    void onComplete();

    void onDispose();

    void onCancel();
}
