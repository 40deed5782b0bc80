// Stands in for kotlin.collections.AbstractList's checkBoundsIndexes (h), kotlin.text's checkRadix (i), zxing's MathUtils.distance (o), javascriptengine's Utils.writeBytesIntoPipeAsync (Q), kotlinx.coroutines.future's asCompletableFuture (e) and androidx.webkit's WebMessageCallbackCompat (D = onMessage) under the minified name the code uses; hands on to the real libraries.
package y3;

import android.content.res.AssetFileDescriptor;
import androidx.javascriptengine.common.Utils;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import com.google.zxing.common.detector.MathUtils;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import kotlin.collections.AbstractList;
import kotlin.text.CharsKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.future.FutureKt;

public class b_2 extends WebMessagePortCompat.WebMessageCallbackCompat {
    /** asCompletableFuture; its get() throws what CompletableFuture.get() throws, undeclared as in Kotlin. */
    public static <T> Completion<T> e(Deferred<? extends T> deferred) {
        Completion<T> completion = new Completion<>();
        FutureKt.asCompletableFuture(deferred).whenComplete((value, error) -> {
            if (error != null) {
                completion.completeExceptionally(error);
            } else {
                completion.complete(value);
            }
        });
        return completion;
    }

    public static final class Completion<T> extends CompletableFuture<T> {
        @Override
        public T get() {
            try {
                return super.get();
            } catch (InterruptedException | ExecutionException e) {
                throw b_2.<RuntimeException>sneakyThrow(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> X sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }

    public void D(a.w_2 port, a3.o_2 message) {
    }

    @Override
    public void onMessage(WebMessagePortCompat port, WebMessageCompat message) {
        D(new a.w_2(port), a3.o_2.of(message));
    }

    public static void h(int startIndex, int endIndex, int size) {
        AbstractList.Companion.checkBoundsIndexes$kotlin_stdlib(startIndex, endIndex, size);
    }

    public static int i(int radix) {
        return CharsKt.checkRadix(radix);
    }

    public static float o(int aX, int aY, int bX, int bY) {
        return MathUtils.distance(aX, aY, bX, bY);
    }

    public static AssetFileDescriptor Q(byte[] bytes, ExecutorService executor) throws IOException {
        return Utils.writeBytesIntoPipeAsync(bytes, executor);
    }
}
