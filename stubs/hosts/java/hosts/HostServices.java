// Stands in for the system's running of the app's own services under Robolectric: a started service is created and kept, so that a bind without BIND_AUTO_CREATE finds it, as on a device.
package hosts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = "android.app.ContextImpl")
public class HostServices extends ShadowContextImpl {
    /** The intents of the services started, in order. */
    public static final List<Intent> started = new ArrayList<>();

    private static final ServiceConnection KEEP = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {}

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };

    /** Robolectric then creates and binds the app's own services for real. */
    public static void install() {
        System.setProperty("robolectric.bindRealServices", "true");
        started.clear();
    }

    /** startForegroundService comes here too. */
    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        keep(service);
        return super.startService(service);
    }

    private static void keep(Intent service) {
        started.add(service);
        Context app = RuntimeEnvironment.getApplication();
        ComponentName component = service.getComponent();
        if (component != null && component.getPackageName().equals(app.getPackageName())) {
            app.bindService(new Intent(service), KEEP, Context.BIND_AUTO_CREATE);
        }
    }
}
