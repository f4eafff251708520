package com.im.sdk.base.network.http;

/**
 * Result given to calls declared with an Object result, whose data is not read.
 */
public enum ObjectInstance {
    INSTANCE
}
