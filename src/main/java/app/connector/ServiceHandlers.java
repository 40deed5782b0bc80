package app.connector;

import app.quateren.CoreRunnerService;

/**
 * Groups handlers bound to one service. The number passed with each handler selects its behaviour;
 * callHandler kind 0 is the dialog branch.
 */
public final class ServiceHandlers {
    public final NetworkTracker store;
    public final ServiceCallbacks runner;
    public final ServiceActions portHandler;
    public final ServiceActions messageHandler;
    public final MultiFunction callHandler;
    public final ServiceFactory serviceFactory;
    public final ServiceCallbacks jsRunnerHandler;
    public final ServiceActions windowHandler;
    public final ServiceActions activityHandler;
    public final ServiceActions closeHandler;

    public ServiceHandlers(CoreRunnerService service) {
        this.store = service.store;
        this.runner = new ServiceCallbacks(0, service);
        this.portHandler = new ServiceActions(service, 1);
        this.messageHandler = new ServiceActions(service, 2);
        this.callHandler = new MultiFunction(0, service);
        // Kind 0 terminates the process when invoked.
        this.serviceFactory = new ServiceFactory(0);
        this.jsRunnerHandler = new ServiceCallbacks(1, service);
        this.windowHandler = new ServiceActions(service, 3);
        this.activityHandler = new ServiceActions(service, 4);
        this.closeHandler = new ServiceActions(service, 5);
    }
}
