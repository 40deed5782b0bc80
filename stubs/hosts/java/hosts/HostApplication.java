// Stands in for the system's running of the app's own services under Robolectric: a started service is created and kept, so that a bind without BIND_AUTO_CREATE finds it, as on a device.
package hosts;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class HostApplication extends Application {
    static {
        // Robolectric then creates and binds the app's own services for real.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    private static final ServiceConnection KEEP = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {}

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };

    @Override
    public ComponentName startService(Intent service) {
        keep(service);
        return super.startService(service);
    }

    @Override
    public ComponentName startForegroundService(Intent service) {
        keep(service);
        return super.startForegroundService(service);
    }

    private void keep(Intent service) {
        ComponentName component = service.getComponent();
        if (component != null && component.getPackageName().equals(getPackageName())) {
            bindService(new Intent(service), KEEP, BIND_AUTO_CREATE);
        }
    }
}
