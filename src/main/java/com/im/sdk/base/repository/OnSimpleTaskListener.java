package com.im.sdk.base.repository;

import com.im.sdk.base.rx.OnBaseTaskListener;

/**
 * Task listener with the default error handling of {@link OnBaseTaskListener}.
 */
public abstract class OnSimpleTaskListener<T, E extends Throwable> extends OnBaseTaskListener<T, E> {
}
