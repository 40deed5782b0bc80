/*
 * Builds a TaskExecutor whose lock depends on the constructor's kind: kind 1 gets a plain Object,
 * and any other kind gets a nested holder made with kind 1. The static instance field starts as
 * null.
 */
package app.executor;

import archcore.TaskExecutor;

import java.util.concurrent.Executors;

public final class ExecutorHolder extends TaskExecutor {
    public static volatile ExecutorHolder instance = null;
    public final Object lock;

    public ExecutorHolder(int kind) {
        super();
        switch (kind) {
            case 1:
                this.lock = new Object();
                Executors.newFixedThreadPool(4, Executors.defaultThreadFactory());
                return;
            default:
                // Any other kind wraps a holder created with kind 1.
                this.lock = new ExecutorHolder(1);
                return;
        }
    }
}
