/*
 * Binder that carries the service and a closer, which ServiceActions runs when "init" is closed.
 */
package app.connector;

import android.os.Binder;

import app.quateren.CoreRunnerService;

import kotlin.jvm.functions.Function0;

public class ServiceBinder extends Binder {
    public Function0 closer;
    public final CoreRunnerService service;

    public ServiceBinder(CoreRunnerService service) {
        this.service = service;
    }
}
