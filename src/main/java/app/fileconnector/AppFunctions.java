package app.fileconnector;

import app.connector.TaskRunner;
import appcalls.AppCallDispatcher;

/**
 * Holds the core-call and app-call dispatchers for one session. Both are bound to that session.
 */
public final class AppFunctions {

    public final TaskRunner coreFns;
    public final AppCallDispatcher appFns;

    public AppFunctions(AppSession session) {
        this.coreFns = new TaskRunner(5, session);
        // The session's host must already be assigned when this constructor runs.
        ConnectorHost host = session.host;
        this.appFns = new AppCallDispatcher(host, 1, session);
    }
}
