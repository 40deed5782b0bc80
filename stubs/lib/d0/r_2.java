// Stands in for androidx.activity's OnBackPressedCallback under the minified name the code uses: a = its cancellables, b = its enabled-changed callback (both private in the library); hands on to the real class.
package d0;

import androidx.activity.OnBackPressedCallback;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class r_2 extends OnBackPressedCallback {
    public final List<Object> a = new CopyOnWriteArrayList<>();
    public d2.f_2 b;

    public r_2(boolean enabled) {
        super(enabled);
    }
}
