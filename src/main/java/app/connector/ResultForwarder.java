package app.connector;

import androidx.activity.result.ActivityResultCallback;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

public final class ResultForwarder implements ActivityResultCallback {

    public final int type;
    public final CompletableDeferred target;

    public ResultForwarder(CompletableDeferred receiver, int i) {
        this.type = i;
        this.target = receiver;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                this.target.complete(bool);
                return;
            default:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "grants");
                this.target.complete(map);
                return;
        }
    }
}
