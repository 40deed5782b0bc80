/*
 * Zero-argument callback bound to one AppActivity, where kind picks what invoke does. Kind 0
 * finishes the activity and removes its task. Any other kind logs the host's app parameters, then
 * starts the same app activity again from the application context with the host's instance id,
 * domain and entrypoint, and false as the last argument.
 */
package app.connector;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final int kind;
    public final AppActivity host;

    public ActivityAction(AppActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.host.finishAndRemoveTask();
                break;
            default:
                AppActivity appActivity = this.host;
                Log.d("w3n", "GenericAppActivity.focus() of " + appActivity.getAppParams().appDomain + ", "
                        + appActivity.getAppParams().entrypoint + ", " + appActivity.getAppParams().instanceId);
                Context applicationContext = appActivity.getApplicationContext();
                AppIntents.startAppActivity(applicationContext, appActivity.getAppParams().instanceId,
                        appActivity.getAppParams().appDomain, appActivity.getAppParams().entrypoint, false);
                break;
        }
        // Both branches return Unit.INSTANCE, the value a Kotlin Function0 returning Unit must
        // give back.
        return Unit.INSTANCE;
    }
}
