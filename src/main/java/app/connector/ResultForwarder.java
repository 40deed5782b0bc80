/*
 * Forwards an activity result to a CompletableDeferred. Kind 0 casts the result to Boolean, any
 * other kind casts it to a Map, and the value completes the target.
 */
package app.connector;

import androidx.activity.result.ActivityResultCallback;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

public final class ResultForwarder implements ActivityResultCallback {

    public final int kind;
    public final CompletableDeferred target;

    public ResultForwarder(CompletableDeferred target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                Boolean granted = (Boolean) result;
                // A null result throws NullPointerException and leaves the target incomplete. A
                // later result does not replace the value, because complete succeeds only once.
                Objects.requireNonNull(granted);
                this.target.complete(granted);
                return;
            default:
                Map grants = (Map) result;
                Intrinsics.checkNotNullParameter(grants, "grants");
                this.target.complete(grants);
                return;
        }
    }
}
