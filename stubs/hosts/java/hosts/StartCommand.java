// The start command (scripts/start.sh): runs the app under Robolectric with the stand-ins, from InitActivity to the first app page, printing the activities and services started and the URL loaded.
package hosts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.connector.SetupActivity;
import app.quateren.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostServices.class)
public class StartCommand {
    @Test
    public void start() {
        AppHost host = new AppHost(line -> System.out.println("start: " + line));
        shadowOf(host.app).grantPermissions(AppHost.NOTIFICATIONS);
        host.start(new Intent(host.app, InitActivity.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        host.runUntil(() -> host.front instanceof SetupActivity && AppHost.loadedUrl(host.front) != null, 60_000);
        Activity page = host.front;
        System.out.println("start: " + page.getClass().getSimpleName() + " loaded " + AppHost.loadedUrl(page));
    }
}
