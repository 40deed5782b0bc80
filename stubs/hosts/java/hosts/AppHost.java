// Stands in for the system around the app under Robolectric: binds the app's own service for real, holds the notification permission and launches the activities the app starts.
package hosts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.webkit.WebView;

import app.connector.CoreBinder;
import app.quateren.CoreRunnerService;
import app.quateren.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public final class AppHost {
    public static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<Activity> activities = new ArrayList<>();
    private final Consumer<String> log;

    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    public AppHost(Consumer<String> log) {
        this.log = log;
        SandboxHost.install(app);
        KeyStoreHost.install();
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            log.accept("activity started: " + type.getSimpleName() + " " + intent.toUri(0));
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            activities.add(controller.get());
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void destroy(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
    }

    /** Starts the app's service as the system would and gives back the running instance. */
    public CoreRunnerService service() {
        app.startForegroundService(new Intent(app, CoreRunnerService.class));
        CoreBinder[] bound = new CoreBinder[1];
        app.bindService(new Intent(app, CoreRunnerService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = (CoreBinder) binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {}
        }, 0);
        runUntil(() -> bound[0] != null, 30_000);
        return bound[0].service;
    }

    /** Runs the main looper and launches each activity the app starts until done holds. */
    public void runUntil(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                start(next);
            }
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; activities: " + activities);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The URL last loaded into an activity's app WebView, or null. */
    public static String loadedUrl(Activity activity) {
        WebView webView = activity.findViewById(R.id.launch_webview);
        return webView == null ? null : shadowOf(webView).getLastLoadedUrl();
    }

    /** The last activity whose app WebView has loaded a URL, or null. */
    public Activity appActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (loadedUrl(activities.get(i)) != null) {
                return activities.get(i);
            }
        }
        return null;
    }
}
