package app.connector;

import app.quateren.CoreRunnerService;

/**
 * Groups handlers bound to one service. The number passed with each handler selects its behaviour;
 * showSystemErrorBox kind 0 is the dialog branch.
 * Each handler is named after the function of the core that it serves.
 */
public final class ServiceHandlers {
    public final NetworkTracker networkTracker;
    public final ServiceCallbacks startAppActivity;
    public final ServiceActions closeAppActivity;
    public final ServiceActions focusAppActivity;
    public final MultiFunction showSystemErrorBox;
    public final ServiceFactory exitAll;
    public final ServiceCallbacks startComponent;
    public final ServiceActions wsPortLookup;
    public final ServiceActions openExternal;
    public final ServiceActions scanUrlQr;

    public ServiceHandlers(CoreRunnerService service) {
        this.networkTracker = service.networkTracker;
        this.startAppActivity = new ServiceCallbacks(0, service);
        this.closeAppActivity = new ServiceActions(service, 1);
        this.focusAppActivity = new ServiceActions(service, 2);
        this.showSystemErrorBox = new MultiFunction(0, service);
        // Kind 0 terminates the process when invoked.
        this.exitAll = new ServiceFactory(0);
        this.startComponent = new ServiceCallbacks(1, service);
        this.wsPortLookup = new ServiceActions(service, 3);
        this.openExternal = new ServiceActions(service, 4);
        this.scanUrlQr = new ServiceActions(service, 5);
    }
}
