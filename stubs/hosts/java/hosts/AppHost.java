// Stands in for the system around the app under Robolectric: binds the app's own service for real, holds the notification permission and launches the activities the app starts.
package hosts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
    /** The activity last started or brought to the front. */
    public Activity front;
    private final Consumer<String> log;

    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private int servicesLogged;

    public AppHost(Consumer<String> log) {
        this.log = log;
        SandboxHost.install(app);
        KeyStoreHost.install();
        HostServices.install();
    }

    /**
     * Launches the activity an intent names; an app activity with documentLaunchMode intoExisting whose intent
     * matches a live one is brought to the front instead, as on a device.
     */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            log.accept("intent for the system: " + intent.toUri(0));
            return null;
        }
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(component, 0);
            if (info.documentLaunchMode == ActivityInfo.DOCUMENT_LAUNCH_INTO_EXISTING
                    && (intent.getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) == 0) {
                for (Activity live : activities) {
                    if (!live.isFinishing() && !live.isDestroyed() && live.getIntent().filterEquals(intent)) {
                        log.accept("activity brought to front: " + live.getClass().getSimpleName() + " " + intent.toUri(0));
                        controllers.get(live).newIntent(intent);
                        return front = live;
                    }
                }
            }
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            log.accept("activity started: " + type.getSimpleName() + " " + intent.toUri(0));
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            front = controller.get();
            activities.add(controller.get());
            controller.setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void destroy(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
    }

    /** The services the app started (HostServices keeps them). */
    public List<Intent> services() {
        return HostServices.started;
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
            for (List<Intent> started = services(); servicesLogged < started.size(); servicesLogged++) {
                Intent service = started.get(servicesLogged);
                log.accept("service started: " + service.getComponent().getClassName().replaceAll(".*\\.", "") + " " + service.getAction());
            }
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
}
