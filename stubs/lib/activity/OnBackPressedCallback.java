// androidx.activity's OnBackPressedCallback with its cancellables and its enabledChangedCallback (private and internal in the library); hands on to the real class.
package activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OnBackPressedCallback extends androidx.activity.OnBackPressedCallback {
    public final List<Object> cancellables = new CopyOnWriteArrayList<>();
    public Function0<Unit> enabledChangedCallback;

    public OnBackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
