/*
 * Holds an a_2 instance and, when run, passes it to a_2.access$7800, so that call can be posted as
 * a Runnable built through create.
 */
package com.tencent.liteav.videoproducer.capture.b;

final class OwnerRunnable implements Runnable {
    private final a_2 owner;

    private OwnerRunnable(a_2 owner) {
        this.owner = owner;
    }

    public static Runnable create(a_2 owner) {
        return new OwnerRunnable(owner);
    }

    @Override // java.lang.Runnable
    public final void run() {
        a_2.access$7800(this.owner);
    }
}
