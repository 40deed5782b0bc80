package app.connector;

import app.fileconnector.ActivityConnection;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1 gives the next name from a long counter, kind 2 the next id from an int counter, and any
 * other kind disconnects an activity's connection.
 */
public final class CoreCallback implements Function0 {
    public final int kind;
    public final Object target;

    public CoreCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return String.valueOf(((AtomicLong) this.target).getAndIncrement());
            case 2:
                return ((AtomicInteger) this.target).getAndIncrement();
            default:
                ((ActivityConnection) this.target).disconnect();
                return Unit.INSTANCE;
        }
    }
}
