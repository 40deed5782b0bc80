/*
 * Implements polynomial arithmetic over two finite-field types, and image-geometry helpers that
 * walk lines through a bit matrix to measure runs, count colour changes and search for an
 * alignment pattern. It also keeps a per-row codeword table, converts WebView message ports, gives
 * access to a saved-state registry, removes back-press callbacks, and links a JavaScript isolate,
 * its named ports and a connector router. Polynomials are coefficient arrays whose leading entry
 * is nonzero unless the value is the single-entry zero. Each arithmetic method returns a new
 * holder, one of its operands or the field's zero, and never changes an operand. The port holder
 * converts lazily between framework and boundary port objects and caches whichever side it builds.
 * Sending bytes into JavaScript and attaching a connector port block the calling thread until an
 * asynchronous call finishes.
 */
package webview.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import app.fileconnector.ActivityConnection;
import app.fileconnector.BaseConnection;
import app.fileconnector.ConnectorHost;
import app.fileconnector.ConnectorIdArgs;
import app.fileconnector.CoreBridge;
import app.fileconnector.ByteSink;
import app.fileconnector.JsEngine;
import app.fileconnector.JsPort;
import app.fileconnector.NamedData;
import app.fileconnector.PsCoreEngine;
import app.fileconnector.RequestWithinCallIntoJS;
import app.fileconnector.ScriptPreloader;

import messaging.MessageListener;

import activity.OnBackPressedCallback;

import javascriptengine.IsolateUsableState;
import javascriptengine.IsolateUsableState.IJsSandboxIsolateCallbackStubWrapper;
import javascriptengine.IsolateUsableState.IJsSandboxIsolateSyncCallbackStubWrapper;

import kotlinxcoroutines.FutureKt;

import savedstate.SavedStateRegistryImpl;

import zxing.AlignmentPatternFinder;
import zxing.BoundingBox;
import zxing.Codeword;
import zxing.GenericGF;
import zxing.ModulusGF;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.javascriptengine.JavaScriptConsoleCallback;
import androidx.javascriptengine.JavaScriptIsolate;
import androidx.javascriptengine.JsSandboxConnections;
import androidx.javascriptengine.Message;
import androidx.javascriptengine.common.Utils;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.savedstate.SavedStateRegistry;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.WebMessageAdapter;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebkitToCompatConverter;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;
import com.google.zxing.qrcode.detector.AlignmentPattern;
import com.google.zxing.qrcode.detector.FinderPattern;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.serialization.protobuf.ProtoBuf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * One class carries several unrelated behaviours, chosen by kind, and what first and second hold
 * depends on kind. For kinds 10 and 20, first is the field and second is the coefficient array,
 * highest degree first. For kind 8, second holds one slot per image row. Kinds 16, 17 and the
 * default of attachCompleter use first and second as the inputs of an asynchronous call.
 */
public class WebViewCompatHolder implements ByteSink, CallbackToFutureAdapter.Resolver, MessageListener, JavaScriptConsoleCallback {
    // selects which of the behaviours held by this class an instance has
    public final int kind;
    /**
     * Each method casts this to the type its kind expects, so calling a method meant for another
     * kind fails with ClassCastException.
     */
    public Object first;
    /**
     * For port holders this may start null: getBoundaryPort fills it on first use and then returns
     * the cached object.
     */
    public Object second;

    public WebViewCompatHolder(int kind) {
        this.kind = kind;
    }

    /**
     * second stays null; the registry constructor builds its kind 22 partner this way.
     */
    public WebViewCompatHolder(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }

    /**
     * The argument order differs from the four-argument constructor: the value for second comes
     * first here.
     */
    public WebViewCompatHolder(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * The marker flag is not read; only kind, first and second are stored.
     */
    public WebViewCompatHolder(Object first, Object second, int kind, boolean marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The kind 23 holder and the kind 22 holder it keeps in second share the same registry object.
     */
    public WebViewCompatHolder(SavedStateRegistryImpl registry) {
        this.kind = 23;
        this.first = registry;
        this.second = new WebViewCompatHolder(22, registry);
    }

    /**
     * Leading zero coefficients are trimmed, so the first entry is nonzero unless the polynomial
     * is zero, which is stored as {0}. For example {0, 0, 3, 5} becomes {3, 5}, {0, 0} becomes
     * {0}, and {0} or {7, 0} are kept as given. An empty array is rejected.
     */
    public WebViewCompatHolder(ModulusGF field, int[] coefficients) {
        this.kind = 10;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.first = field;
        int length = coefficients.length;
        // The scan starts at 1 because index 0 is already known to be zero in the branch that uses
        // it.
        int firstNonZero = 1;
        if (length > 1 && coefficients[0] == 0) {
            for (; firstNonZero < length && coefficients[firstNonZero] == 0; firstNonZero++) {}
            if (firstNonZero == length) {
                this.second = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                int[] trimmed = new int[remaining];
                this.second = trimmed;
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, remaining);
            }
        } else {
            // The caller's array is stored without a copy, so later writes to it change this
            // polynomial.
            this.second = coefficients;
        }
    }

    public WebViewCompatHolder(BoundingBox boundingBox) {
        this.kind = 8;
        // A copy of the box is stored, so toIndex keeps using the minY seen at construction even
        // if the caller's box changes.
        this.first = new BoundingBox(boundingBox);
        // One slot per image row from minY to maxY inclusive: 10 and 19 give 10 slots, and toIndex
        // maps a row to its slot.
        this.second = new Codeword[boundingBox.maxY - boundingBox.minY + 1];
    }

    /**
     * The declared NotFoundException can only come from building the detector, which happens after
     * the image is stored.
     */
    public WebViewCompatHolder(BitMatrix image) throws NotFoundException {
        this.kind = 24;
        this.first = image;
        this.second = new WhiteRectangleDetector(image);
    }

    /**
     * Trims leading zeros the same way as the kind 10 constructor: {0, 4, 1} becomes {4, 1}, and
     * an all-zero array becomes {0}.
     */
    public WebViewCompatHolder(GenericGF field, int[] coefficients) {
        this.kind = 20;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.first = field;
        int length = coefficients.length;
        int firstNonZero = 1;
        if (length > 1 && coefficients[0] == 0) {
            for (; firstNonZero < length && coefficients[firstNonZero] == 0; firstNonZero++) {}
            if (firstNonZero == length) {
                this.second = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                int[] trimmed = new int[remaining];
                this.second = trimmed;
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, remaining);
            }
        } else {
            this.second = coefficients;
        }
    }

    /**
     * Starts from the boundary side only; first stays null until getWebMessagePort converts this
     * port into a framework port.
     */
    public WebViewCompatHolder(InvocationHandler invocationHandler) {
        this.kind = 1;
        this.second = (WebMessagePortBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    /**
     * first starts as an empty concurrent map. close() on a port holder removes names from a map
     * of this shape, reached through the engine's portRegistry.
     */
    public WebViewCompatHolder(JsEngine engine) {
        this.kind = 4;
        this.second = engine;
        this.first = new ConcurrentHashMap<>();
    }

    /**
     * The map in first is filled by registerConnector and handed out by getConnections.
     */
    public WebViewCompatHolder(ConnectorHost host) {
        this.kind = 7;
        this.second = host;
        this.first = new ConcurrentHashMap<>();
    }

    public WebViewCompatHolder(String error, String input) {
        this.kind = 14;
        this.first = error;
        this.second = input;
    }

    /**
     * Moves point toward to by one (div + 1)th of the gap on each axis. For example (0, 0) toward
     * (10, 20) with div 4 gives (2, 4). A div of -1 divides by zero in float arithmetic and yields
     * infinite or NaN coordinates rather than an exception.
     */
    public static ResultPoint shiftPoint(ResultPoint point, ResultPoint to, int div) {
        float toX = to.getX();
        float fromX = point.getX();
        float divisor = div + 1;
        float toY = to.getY();
        float fromY = point.getY();
        return new ResultPoint(fromX + (toX - fromX) / divisor, fromY + (toY - fromY) / divisor);
    }

    /**
     * The ports array is cast to holders, so every port in the message must be one of these
     * holders. Each holder's framework port is built lazily, and null ports give a message without
     * ports.
     */
    public static WebMessage toWebMessage(WebMessageCompat message) {
        String data = message.getData();
        WebViewCompatHolder[] channels = (WebViewCompatHolder[]) (Object[]) message.getPorts();
        WebMessagePort[] ports;
        if (channels == null) {
            ports = null;
        } else {
            int length = channels.length;
            ports = new WebMessagePort[length];
            for (int i = 0; i < length; i++) {
                ports[i] = channels[i].getWebMessagePort();
            }
        }
        return new WebMessage(data, ports);
    }

    /**
     * Pushes each coordinate one pixel away from the given centre. A coordinate equal to the
     * centre moves by +1, so (5, 5) from (7, 3) becomes (4, 6), and (7, 3) from (7, 3) becomes (8,
     * 4).
     */
    public static ResultPoint moveAway(ResultPoint point, float fromX, float fromY) {
        float x = point.getX();
        float y = point.getY();
        float movedX = x < fromX ? x - 1.0F : x + 1.0F;
        float movedY = y < fromY ? y - 1.0F : y + 1.0F;
        return new ResultPoint(movedX, movedY);
    }

    /**
     * Schoolbook product: coefficient i of this and j of other add into slot i + j, so lengths 2
     * and 3 give a product of length 4. Both operands must share an equal field. A zero on either
     * side short-circuits to the field's zero.
     */
    public WebViewCompatHolder multiply(WebViewCompatHolder other) {
        ModulusGF field = (ModulusGF) first;
        if (!field.equals(other.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (!isZero() && !other.isZero()) {
            int[] coefficients = (int[]) second;
            int length = coefficients.length;
            int[] otherCoefficients = (int[]) other.second;
            int otherLength = otherCoefficients.length;
            int[] product = new int[length + otherLength - 1];
            for (int i = 0; i < length; i++) {
                int coefficient = coefficients[i];
                for (int j = 0; j < otherLength; j++) {
                    int index = i + j;
                    product[index] = field.add(product[index], field.multiply(coefficient, otherCoefficients[j]));
                }
            }
            return new WebViewCompatHolder(field, product);
        }
        return field.zero;
    }

    /**
     * A scalar of 1 returns this same object, not a copy, and a scalar of 0 returns the field's
     * shared zero. Any other scalar gives a new holder, which the constructor trims if products
     * vanish.
     */
    public WebViewCompatHolder multiplyGenericScalar(int scalar) {
        int[] coefficients = (int[]) second;
        GenericGF field = (GenericGF) first;
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new WebViewCompatHolder(field, product);
    }

    /**
     * Type 1 payloads go to the sink, type 0 strings are logged and dropped, and any other type is
     * ignored without a log line.
     */
    public void onPortMessage(Message message) {
        Function1 sink = (Function1) first;
        String portName = (String) second;
        int type = message.getType();
        if (type != 0) {
            if (type != 1) {
                return;
            }
            try {
                byte[] data = message.getArrayBuffer();
                // A null buffer throws here and lands in the catch below, so it is logged like any
                // failure in the sink. Nothing propagates to the caller.
                Objects.requireNonNull(data);
                sink.invoke(data);
                return;
            } catch (Throwable e) {
                Log.e("w3n", "exception occurred in processing binary from js in port " + portName + ":\n" + e);
                return;
            }
        }
        Log.e("w3n", "received a string message in port for calling into js. Message dropped.");
    }

    public void postMessage(WebMessageCompat message) {
        ApiFeature postMessageFeature = WebViewFeatureInternal.WEB_MESSAGE_PORT_POST_MESSAGE;
        int type = message.getType();
        // String messages go through the framework port, with no feature check.
        if (type == 0) {
            getWebMessagePort().postMessage(toWebMessage(message));
            return;
        }
        // After the early return, type 0 can no longer reach this point, so only type 1 passes,
        // and only when both features are supported. Every other type throws.
        if (!postMessageFeature.isSupportedByWebView() || type != 0 && (type != 1 || !WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView())) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        // The boundary port is created and cached on first use, and the compat message is wrapped
        // in an adapter and passed across as an invocation handler.
        WebMessagePortBoundaryInterface boundaryPort = getBoundaryPort();
        WebMessageAdapter adapter = new WebMessageAdapter(message);
        boundaryPort.postMessage(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(adapter));
    }

    /**
     * The check and the insert run under the registry's lock, so two callers with the same key
     * cannot both succeed. The second gets IllegalArgumentException and the first provider stays
     * registered.
     */
    public void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) first;
        synchronized (registry.lock) {
            if (registry.keyToProviders.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registry.keyToProviders.put(key, provider);
        }
    }

    public void runOnNextRecreation() {
        // Allowed only while the registry allows saving state. The recreator provider is made on
        // first use and then reused.
        if (!((SavedStateRegistryImpl) first).isAllowingSavingState) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        // An existing provider in second is reused, so class names from earlier calls stay listed.
        RecreatorProvider current = (RecreatorProvider) second;
        second = current == null ? new RecreatorProvider(this) : current;
        try {
            // Looks up the no-argument constructor by reflection. Its absence is reported as
            // IllegalArgumentException with the NoSuchMethodException as the cause.
            LegacySavedStateHandleController.OnRecreation.class.getDeclaredConstructor(null);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + LegacySavedStateHandleController.OnRecreation.class.getSimpleName()
                    + " must have default constructor in order to be automatically recreated", e);
        }
        RecreatorProvider provider = (RecreatorProvider) second;
        if (provider != null) {
            // The fully qualified class name is added to the provider's classNames.
            String name = LegacySavedStateHandleController.OnRecreation.class.getName();
            provider.classNames.add(name);
        }
    }

    /**
     * Walks the pixel line from (fromX, fromY) to (toX, toY) with integer steps along the longer
     * axis and returns the distance from the start to the point where the third run begins. It
     * returns NaN if the walk ends before the second run has begun.
     */
    public float blackWhiteBlackRunLength(int fromX, int fromY, int toX, int toY) {
        int steep;
        if (Math.abs(toY - fromY) > Math.abs(toX - fromX)) {
            steep = 1;
        } else {
            steep = 0;
        }
        int majorFrom;
        int majorTo;
        int minorFrom;
        int minorTo;
        // For steep lines the axes are swapped so the loop always steps one unit along the longer
        // axis. The image is read with the coordinates swapped back.
        if (steep != 0) {
            majorFrom = fromY;
            majorTo = toY;
            minorFrom = fromX;
            minorTo = toX;
        } else {
            majorFrom = fromX;
            minorFrom = fromY;
            majorTo = toX;
            minorTo = toY;
        }
        int dx = Math.abs(majorTo - majorFrom);
        int dy = Math.abs(minorTo - minorFrom);
        // The error term starts at minus half the major distance, so the minor coordinate steps
        // near midpoints. From (0, 0) to (10, 3), dx is 10 and dy is 3, and y steps up at x = 1, 5
        // and 8.
        int error = -dx / 2;
        int yStep = -1;
        int xStep;
        if (majorFrom < majorTo) {
            xStep = 1;
        } else {
            xStep = -1;
        }
        if (minorFrom < minorTo) {
            yStep = 1;
        }
        // One past the end, so the endpoint pixel itself is also examined.
        int xLimit = majorTo + xStep;
        int y = minorFrom;
        // State 0 and state 2 wait for get to be false, and state 1 waits for it to be true.
        // Matching in state 2 ends the run at the current point.
        int state = 0;
        for (int x = majorFrom; x != xLimit; x += xStep) {
            int realX = steep != 0 ? y : x;
            int realY = steep != 0 ? x : y;
            boolean lookingForBlack;
            if (state == 1) {
                lookingForBlack = true;
            } else {
                lookingForBlack = false;
            }
            if (lookingForBlack == ((BitMatrix) first).get(realX, realY)) {
                if (state == 2) {
                    return MathUtils.distance(x, y, majorFrom, minorFrom);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // Once the minor coordinate has reached its end it is not stepped again, and the
                // walk stops there.
                if (y == minorTo) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        // A walk that ends while in state 2 counts the end as the end of the run, measured to one
        // step past the target on the major axis.
        if (state == 2) {
            return MathUtils.distance(xLimit, minorTo, majorFrom, minorFrom);
        }
        // NaN tells callers that the pattern was not found along this line; moduleSizeOneWay tests
        // for it.
        return Float.NaN;
    }

    /**
     * Measures from the start toward the target, then toward the mirror image of the target
     * through the start, clipped to the image. It returns the sum of both measurements minus 1.
     */
    public float runLengthBothWays(int fromX, int fromY, int toX, int toY) {
        BitMatrix image = (BitMatrix) first;
        float result = blackWhiteBlackRunLength(fromX, fromY, toX, toY);
        // The mirrored x is 2·fromX − toX. From x 10 toward 30 it is −10, which is clipped to 0
        // with scale 10 / 20 = 0.5, so the y offset is halved as well.
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = image.getWidth();
            if (otherToX >= width) {
                scale = (float) (width - 1 - fromX) / (otherToX - fromX);
                // Points past the right edge are clamped to the last column, width − 1, with the x
                // extent shortened by the same ratio.
                width--;
                otherToX = width;
            } else {
                scale = 1.0F;
            }
        }
        float startY = fromY;
        // The y offset is mirrored and shortened by the x scale, so the clipped point stays on the
        // mirrored line.
        int otherY = (int) (startY - (toY - fromY) * scale);
        float scaleY;
        if (otherY < 0) {
            scaleY = startY / (fromY - otherY);
        } else {
            int height = image.getHeight();
            if (otherY >= height) {
                // Clipping in y sets the end row to the last row and scales the x offset again,
                // through scaleY in the return expression.
                scaleY = (float) (height - 1 - fromY) / (otherY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = otherY;
                scaleY = 1.0F;
            }
        }
        // The start point is part of both walks, so 1 is subtracted. A NaN from either walk makes
        // the whole sum NaN.
        return blackWhiteBlackRunLength(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0F;
    }

    /**
     * Negates each coefficient of other modulo 929 and adds the result, so a coefficient of 5
     * becomes 924 and 0 stays 0. Subtracting zero returns this same object.
     */
    public WebViewCompatHolder subtract(WebViewCompatHolder other) {
        if (!((ModulusGF) first).equals(other.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        ModulusGF field = (ModulusGF) other.first;
        int[] coefficients = (int[]) other.second;
        int length = coefficients.length;
        int[] negated = new int[length];
        for (int i = 0; i < length; i++) {
            int coefficient = coefficients[i];
            negated[i] = (929 - coefficient) % 929;
        }
        return addModulus(new WebViewCompatHolder(field, negated));
    }

    /**
     * Steps along the line from one point to the other, one pixel at a time on the longer axis,
     * and counts how often the pixel colour changes. The target row is clamped to the last image
     * row. The walk stops before the pixel at the target's major coordinate, or once the minor
     * coordinate has reached its end.
     */
    public int countTransitions(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        BitMatrix image = (BitMatrix) first;
        int height = image.getHeight();
        int xStep = 1;
        // Only y is clamped here; an x beyond the image is passed to the bitmap as given.
        int toY = Math.min(height - 1, (int) to.getY());
        int dyAbs = Math.abs(toY - fromY);
        int dxAbs = Math.abs(toX - fromX);
        int transitions = 0;
        int steep;
        if (dyAbs > dxAbs) {
            steep = 1;
        } else {
            steep = 0;
        }
        if (steep != 0) {
            int swap = fromX;
            fromX = fromY;
            fromY = swap;
            int swapTo = toX;
            toX = toY;
            toY = swapTo;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int yStep = fromY < toY ? 1 : -1;
        if (fromX >= toX) {
            xStep = -1;
        }
        // The start pixel's colour is the reference, so the first loop step compares the start
        // with itself and counts nothing.
        boolean inBlack = image.get(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);
        for (; fromX != toX; fromX += xStep) {
            boolean isBlack = image.get(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);
            // Black, white, black along the line gives 2 transitions: one each time the colour
            // differs from the previous one.
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                if (fromY == toY) {
                    return transitions;
                }
                fromY += yStep;
                error -= dx;
            }
        }
        return transitions;
    }

    /**
     * Aligns the two coefficient arrays at their constant terms. The extra high-order part of the
     * longer array is copied, and the overlap is combined with the field's add. For example {1, 2,
     * 3} plus {4, 5} gives {1, add(2, 4), add(3, 5)}. If the leading terms cancel, the constructor
     * trims them.
     */
    public WebViewCompatHolder addModulus(WebViewCompatHolder other) {
        ModulusGF field = (ModulusGF) first;
        if (!field.equals(other.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // A zero operand returns the other operand itself, without a copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = (int[]) second;
        int[] smaller = (int[]) other.second;
        // When the lengths are equal the arrays are swapped as well, which does not change the
        // sum.
        if (larger.length <= smaller.length) {
            int[] swap = smaller;
            smaller = larger;
            larger = swap;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = field.add(smaller[i - lengthDiff], larger[i]);
        }
        return new WebViewCompatHolder(field, sum);
    }

    @Override
    public void send(byte[] bytes) {
        // The data is stored in the isolate under a new name, and then a script consumes it by
        // that name. get() blocks until the script has run.
        String name = (String) ScriptPreloader.counter.invoke();
        try {
            JavaScriptIsolate isolate = ((JsEngine) first).isolate;
            // The payload is the port name from second together with the bytes, serialized as
            // protobuf.
            NamedData data = new NamedData((String) second, bytes);
            byte[] encoded = ProtoBuf.Default.encodeToByteArray(NamedData.Companion.serializer(), data);
            Objects.requireNonNull(name);
            isolate.provideNamedData(name, encoded);
            ((JsEngine) first).isolate.evaluateJavaScriptAsync("_ipc_consume_named('" + name + "')").get();
            return;
        } catch (Throwable e) {
            String portName = (String) second;
            String message = e.getMessage();
            StackTraceElement[] stackTrace = e.getStackTrace();
            Log.e("w3n",
                    "Failed to pass data into " + portName + " port\n" + message + "\n" + ArraysKt.joinToString(stackTrace, "\n", "", "", -1, "...", null));
            return;
        }
    }

    /**
     * Coefficients are combined by XOR, which is its own inverse, so the same method both adds and
     * subtracts. For example {3, 1} and {1} give {3, 0}. Zero operands return the other operand
     * itself.
     */
    public WebViewCompatHolder addOrSubtract(WebViewCompatHolder other) {
        GenericGF field = (GenericGF) first;
        if (!field.equals(other.first)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = (int[]) second;
        int[] smaller = (int[]) other.second;
        if (larger.length <= smaller.length) {
            int[] swap = smaller;
            smaller = larger;
            larger = swap;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new WebViewCompatHolder(field, sum);
    }

    @Override
    public void close() {
        // Removes this port's name from the engine's registry map, so later lookups by that name
        // miss. Removing a name that is not present changes nothing.
        WebViewCompatHolder ports = ((JsEngine) first).portRegistry;
        String portName = (String) second;
        ((ConcurrentHashMap) ports.first).remove(portName);
    }

    /**
     * Log lines go to the listener, which picks out the port messages. Every other level goes to
     * the engine's hook for that level.
     */
    @Override
    public void onConsoleMessage(JavaScriptConsoleCallback.ConsoleMessage message) {
        JsEngine engine = (JsEngine) first;
        switch (message.getLevel()) {
            case JavaScriptConsoleCallback.ConsoleMessage.LEVEL_LOG:
                ((Function1) second).invoke(message);
                return;
            case JavaScriptConsoleCallback.ConsoleMessage.LEVEL_DEBUG:
                engine.onConsoleDebug(message);
                return;
            case JavaScriptConsoleCallback.ConsoleMessage.LEVEL_INFO:
                engine.onConsoleInfo(message);
                return;
            case JavaScriptConsoleCallback.ConsoleMessage.LEVEL_ERROR:
                engine.onConsoleError(message);
                return;
            case JavaScriptConsoleCallback.ConsoleMessage.LEVEL_WARNING:
                engine.onConsoleWarning(message);
                return;
            // Levels not listed above are dropped.
            default:
                return;
        }
    }

    /**
     * Runs the two-way measurement from each pattern toward the other, divides one result by 7, or
     * two results by 14, their mean over 7. For example 70 and 84 give 11. If one side is NaN, the
     * other is used alone, and two NaNs give NaN.
     */
    public float moduleSizeOneWay(FinderPattern pattern, FinderPattern otherPattern) {
        int fromX = (int) pattern.getX();
        int fromY = (int) pattern.getY();
        int toX = (int) otherPattern.getX();
        int toY = (int) otherPattern.getY();
        float size1 = runLengthBothWays(fromX, fromY, toX, toY);
        // Reverses the direction: from the second pattern toward the first.
        float size2 = runLengthBothWays((int) otherPattern.getX(), toY, (int) pattern.getX(), fromY);
        if (Float.isNaN(size1)) {
            return size2 / 7.0F;
        }
        if (Float.isNaN(size2)) {
            return size1 / 7.0F;
        }
        return (size1 + size2) / 14.0F;
    }

    /**
     * Removes the callback from the dispatcher's queue and clears it as the in-progress callback
     * if it was that one. Then it drops this handle from the callback's cancellables.
     */
    public void cancel() {
        BackDispatcher dispatcher = (BackDispatcher) second;
        kotlin.collections.ArrayDeque callbacks = dispatcher.callbacks;
        OnBackPressedCallback callback = (OnBackPressedCallback) first;
        callbacks.remove(callback);
        if (Intrinsics.areEqual(dispatcher.inProgressCallback, callback)) {
            dispatcher.inProgressCallback = null;
        }
        callback.cancellables.remove(this);
        // The enabled-changed hook runs before it is cleared, so a second cancel does not run it
        // again.
        Function0 enabledChangedCallback = callback.enabledChangedCallback;
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke();
        }
        callback.enabledChangedCallback = null;
    }

    @Override
    public void dispatchMessage(String data) {
        // Hands the string to the target on the executor; the target's work runs there, not on the
        // caller's thread.
        Executor executor = (Executor) first;
        WebViewCompatHolder target = (WebViewCompatHolder) second;
        executor.execute(new DeferredTask(target, 7, data));
    }

    @Override
    public void dispatchBytes(byte[] data) {
        // Same hand-off as dispatchMessage, but for binary payloads, using a different task kind.
        Executor executor = (Executor) first;
        WebViewCompatHolder target = (WebViewCompatHolder) second;
        executor.execute(new DeferredTask(target, 8, data));
    }

    /**
     * Reading a key consumes it. If restored has keys a and b, consuming a returns its bundle and
     * leaves b, and consuming b then sets restoredState to null. Any later call returns null.
     * Calls before restoration throw.
     */
    public Bundle consumeRestoredState(String key) {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) first;
        if (!registry.isRestored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle restored = registry.restoredState;
        if (restored == null) {
            return null;
        }
        // A key that is absent gives null, and the remove below changes nothing.
        Bundle bundle = restored.containsKey(key) ? restored.getBundle(key) : null;
        restored.remove(key);
        if (restored.isEmpty()) {
            registry.restoredState = null;
        }
        return bundle;
    }

    /**
     * Creates the engine port named "c-" plus the id, so "x1" gives "c-x1". It then sends an
     * attach request through the core bridge and blocks until the reply future completes. An
     * uninitialized core throws before anything is sent.
     */
    public JsPort attachPort(String connectorId) {
        ConnectorHost host = (ConnectorHost) second;
        JsEngine engine = host.core;
        if (engine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("core");
            throw null;
        }
        JsPort port = engine.createPort("c-" + connectorId);
        PsCoreEngine core = host.core;
        if (core == null) {
            Intrinsics.throwUninitializedPropertyAccessException("core");
            throw null;
        }
        CoreBridge rpc = core.coreBridge;
        ConnectorIdArgs args = new ConnectorIdArgs(connectorId);
        // Allocates a call id and the deferred reply that the bridge completes when the answer for
        // that id arrives.
        Pair call = CoreBridge.allocateRequest(rpc);
        int callId = ((Number) call.getFirst()).intValue();
        CompletableDeferred reply = (CompletableDeferred) call.getSecond();
        byte[] payload = ProtoBuf.Default.encodeToByteArray(ConnectorIdArgs.Companion.serializer(), args);
        // The request names the remote method and carries the protobuf-encoded id; the whole
        // request is encoded again before it is sent.
        RequestWithinCallIntoJS request = new RequestWithinCallIntoJS(callId, "attachComponentPortToConnector", payload);
        byte[] encoded = ProtoBuf.Default.encodeToByteArray(RequestWithinCallIntoJS.Companion.serializer(), request);
        rpc.sink.send(encoded);
        // Blocks the calling thread; a failed reply surfaces as an exception from get(), and the
        // port is not returned.
        FutureKt.asCompletableFuture(reply).get();
        return port;
    }

    /**
     * Evaluates the polynomial at point with Horner's rule. For point 0 it returns the constant
     * term, and for point 1 it returns the sum of all coefficients. For kind 10 with {2, 3, 4} at
     * 5, result goes 2, then add(multiply(5, 2), 3), then add(multiply(5, that), 4).
     */
    public int evaluate(int point) {
        int kind = this.kind;
        int i = 0;
        int j = 1;
        switch (kind) {
            case 10:
                {
                    ModulusGF field = (ModulusGF) first;
                    int[] coefficients = (int[]) second;
                    int result;
                    if (point == 0) {
                        result = getCoefficient(0);
                    } else if (point == 1) {
                        int length = coefficients.length;
                        result = 0;
                        for (; i < length; i++) {
                            result = field.add(result, coefficients[i]);
                        }
                    } else {
                        result = coefficients[0];
                        int length = coefficients.length;
                        for (; j < length; j++) {
                            result = field.add(field.multiply(point, result), coefficients[j]);
                        }
                    }
                    return result;
                }
            // The default branch, used by kind 20, replaces field addition with XOR and keeps the
            // field's multiply.
            default:
                {
                    int[] coefficients = (int[]) second;
                    int result;
                    if (point == 0) {
                        result = getCoefficient(0);
                    } else if (point == 1) {
                        int length = coefficients.length;
                        result = 0;
                        for (; i < length; i++) {
                            result ^= coefficients[i];
                        }
                    } else {
                        result = coefficients[0];
                        int length = coefficients.length;
                        for (; j < length; j++) {
                            result = ((GenericGF) first).multiply(point, result) ^ coefficients[j];
                        }
                    }
                    return result;
                }
        }
    }

    /**
     * Starts the asynchronous work for the future behind completer and returns a label that names
     * the future. Kinds 16 and 17 evaluate code in the isolate, and every other kind binds the
     * sandbox service.
     */
    @Override
    public String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 16:
                {
                    IsolateUsableState state = (IsolateUsableState) first;
                    String code = (String) second;
                    // The callback wrapper completes the future when the isolate answers.
                    IJsSandboxIsolateCallbackStubWrapper callback = new IJsSandboxIsolateCallbackStubWrapper(state, completer);
                    // The completer is recorded as pending only after the call was accepted. A
                    // dead remote process fails the future instead of throwing. Other remote
                    // errors are rethrown, with a RemoteException wrapped in a RuntimeException.
                    try {
                        state.mJsIsolateStub.evaluateJavascript(code, callback);
                        synchronized (state.mLock) {
                            state.mPendingCompleterSet.add(completer);
                        }
                    } catch (DeadObjectException e) {
                        completer.setException(state.killSandbox(e));
                    } catch (RemoteException | RuntimeException e) {
                        state.killSandbox(e);
                        throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                    }
                    return "evaluateJavascript Future";
                }
            case 17:
                {
                    IsolateUsableState state = (IsolateUsableState) first;
                    byte[] code = (byte[]) second;
                    // Kind 17 passes the code as bytes through a pipe instead of a string.
                    IJsSandboxIsolateSyncCallbackStubWrapper callback = new IJsSandboxIsolateSyncCallbackStubWrapper(state, completer);
                    try {
                        // The bytes are written into a pipe on the isolate's task executor, and
                        // the returned descriptor is handed to the remote call.
                        AssetFileDescriptor descriptor = Utils.writeBytesIntoPipeAsync(code, JsSandboxConnections.taskExecutor(state.mJsIsolate));
                        try {
                            try {
                                state.mJsIsolateStub.evaluateJavascriptWithFd(descriptor, callback);
                                synchronized (state.mLock) {
                                    state.mPendingCompleterSet.add(completer);
                                }
                            } catch (DeadObjectException e) {
                                completer.setException(state.killSandbox(e));
                            } catch (RemoteException | RuntimeException e) {
                                state.killSandbox(e);
                                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                            }
                        } catch (Throwable e) {
                            try {
                                descriptor.close();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                            throw e;
                        }
                        // On success the local descriptor is closed as well; a DeadObjectException
                        // also reaches this point, since it only fails the future.
                        descriptor.close();
                        return "evaluateJavascript Future";
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            default:
                {
                    Context context = (Context) first;
                    Intent intent = (Intent) second;
                    // The connection is tied to the completer, so the future is completed through
                    // the connection's callbacks.
                    ServiceConnection connection = JsSandboxConnections.connectionSetup(context, completer);
                    AtomicBoolean readyToConnect = JsSandboxConnections.sIsReadyToConnect;
                    // The shared flag allows one bind at a time. It is cleared here, and set again
                    // only when binding fails, so any later call while it is false fails its
                    // future at once.
                    if (readyToConnect.compareAndSet(true, false)) {
                        try {
                            if (context.bindService(intent, connection, Context.BIND_EXTERNAL_SERVICE | Context.BIND_AUTO_CREATE)) {
                                Executor mainExecutor = context.getMainExecutor();
                                // On success, the unbind task is added as a cancellation listener,
                                // so it runs on the main executor if the future is cancelled.
                                DeferredTask unbindTask = new DeferredTask(context, 10, connection);
                                completer.addCancellationListener(unbindTask, mainExecutor);
                            } else {
                                // After bindService returns false, the connection is unbound and
                                // the flag is restored, so a later attempt can bind again.
                                context.unbindService(connection);
                                readyToConnect.set(true);
                                completer.setException(new RuntimeException("bindService() returned false " + intent));
                            }
                        } catch (SecurityException e) {
                            // A SecurityException gets the same cleanup and fails the future with
                            // the exception itself.
                            context.unbindService(connection);
                            readyToConnect.set(true);
                            completer.setException(e);
                        }
                    } else {
                        completer.setException(new IllegalStateException("Binding to already bound service"));
                    }
                    return "JavaScriptSandbox Future";
                }
        }
    }

    /**
     * Searches a square window of ±allowance pixels around the estimate, clipped to the image. For
     * module size 4 and factor 4, allowance is 16, so an estimate at x 10 spans columns 0 to 26 in
     * a wide image. A window side below three module sizes throws NotFoundException.
     */
    public AlignmentPattern locateFinderPattern(float moduleSize, int estimatedX, int estimatedY, float allowanceFactor) throws NotFoundException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        BitMatrix image = (BitMatrix) first;
        int width = Math.min(image.getWidth() - 1, estimatedX + allowance) - left;
        float minSize = 3.0F * moduleSize;
        if (width < minSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int height = Math.min(image.getHeight() - 1, estimatedY + allowance) - top;
        if (height < minSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix matrix = (BitMatrix) first;
        AlignmentPatternFinder finder = new AlignmentPatternFinder(matrix, left, top, width, height, moduleSize, (ResultPointCallback) second);
        int finderWidth = finder.width;
        int startX = finder.startX;
        int maxX = finderWidth + startX;
        int finderHeight = finder.height;
        int middleY = finderHeight / 2 + finder.startY;
        int[] stateCount = new int[3];
        // Rows are visited by offset from the middle: step 0 gives 0, then −1, +1, −2, +2, and so
        // on.
        for (int step = 0; step < finderHeight; step++) {
            // scan rows outwards from the middle, alternating below and above
            int y = ((step & 1) == 0 ? (step + 1) / 2 : -((step + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x;
            // Pixels before the first one where get is true are skipped, so counting starts at a
            // run where get holds.
            for (x = startX; x < maxX && !matrix.get(x, y); x++) {}
            int currentState = 0;
            for (; x < maxX; x++) {
                if (matrix.get(x, y)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        // At the start of a new run where get is true after a full triple, the
                        // three counts are tested. When the finder rejects them, the last count
                        // moves to the front so the triple slides by two runs.
                        if (finder.foundPatternCross(stateCount)) {
                            AlignmentPattern confirmed = finder.handlePossibleCenter(y, x, stateCount);
                            if (confirmed != null) {
                                return confirmed;
                            }
                        }
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    // A pixel where get is false ends the middle run; in states 0 and 2 it only
                    // extends the current count.
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A triple that reaches the right edge of the window is tested once more, with maxX as
            // its end column.
            if (finder.foundPatternCross(stateCount)) {
                AlignmentPattern confirmed = finder.handlePossibleCenter(y, maxX, stateCount);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }
        // With no confirmed centre, the first candidate the finder recorded is returned, and no
        // candidate at all throws.
        ArrayList possibleCenters = finder.possibleCenters;
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (AlignmentPattern) possibleCenters.get(0);
    }

    /**
     * Builds the boundary port from the framework port in first on first use and caches it in
     * second. first must be set if second is still null.
     */
    public WebMessagePortBoundaryInterface getBoundaryPort() {
        if ((WebMessagePortBoundaryInterface) second == null) {
            Class<WebMessagePortBoundaryInterface> boundaryClass = WebMessagePortBoundaryInterface.class;
            WebkitToCompatConverter converter = WebViewGlueCommunicator.getCompatConverter();
            WebMessagePort port = (WebMessagePort) first;
            second = (WebMessagePortBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(boundaryClass,
                    converter.convertWebMessagePort(port));
        }
        return (WebMessagePortBoundaryInterface) second;
    }

    /**
     * Returns the codeword for the row, or the nearest one within four slots, checking before and
     * then after at each distance. For slot 10 the order is 10, 9, 11, 8, 12 and so on up to 6 and
     * 14. Returns null if all are empty. A row outside the box fails on the first array read.
     */
    public Codeword findNearbyModule(int imageRow) {
        Codeword[] codewords = (Codeword[]) second;
        Codeword codeword = codewords[toIndex(imageRow)];
        if (codeword != null) {
            return codeword;
        }
        for (int i = 1; i < 5; i++) {
            int before = toIndex(imageRow) - i;
            if (before >= 0) {
                Codeword nearby = codewords[before];
                if (nearby != null) {
                    return nearby;
                }
            }
            int after = toIndex(imageRow) + i;
            if (after < codewords.length) {
                Codeword nearby = codewords[after];
                if (nearby != null) {
                    return nearby;
                }
            }
        }
        return null;
    }

    /**
     * Degree counts from the end of the array: for {3, 5}, degree 0 is 5 and degree 1 is 3. A
     * degree above getDegree reads outside the array and throws.
     */
    public int getCoefficient(int degree) {
        switch (kind) {
            case 10:
                {
                    int[] coefficients = (int[]) second;
                    return coefficients[coefficients.length - 1 - degree];
                }
            default:
                {
                    int[] coefficients = (int[]) second;
                    return coefficients[coefficients.length - 1 - degree];
                }
        }
    }

    public int getDegree() {
        int length;
        switch (kind) {
            case 10:
                length = ((int[]) second).length;
                break;
            default:
                length = ((int[]) second).length;
                break;
        }
        // The zero polynomial {0} has degree 0, the same as any constant.
        length--;
        return length;
    }

    public WebMessagePort getWebMessagePort() {
        // The inverse of getBoundaryPort: the framework port is built from the boundary proxy's
        // handler and cached in first.
        if ((WebMessagePort) first == null) {
            WebkitToCompatConverter converter = WebViewGlueCommunicator.getCompatConverter();
            InvocationHandler invocationHandler = Proxy.getInvocationHandler((WebMessagePortBoundaryInterface) second);
            first = converter.convertWebMessagePort(invocationHandler);
        }
        return (WebMessagePort) first;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 8:
                {
                    Formatter formatter = new Formatter();
                    String text;
                    try {
                        // Prints one line per row slot with a running index and the codeword's row
                        // number and value, or blanks for an empty slot. For slot 0 with row
                        // number 3 and value 17 the line is "  0:   3| 17".
                        Codeword[] codewords = (Codeword[]) second;
                        int length = codewords.length;
                        int row = 0;
                        for (int i = 0; i < length; i++) {
                            Codeword codeword = codewords[i];
                            if (codeword == null) {
                                formatter.format("%3d:    |   %n", Integer.valueOf(row));
                                row++;
                            } else {
                                formatter.format("%3d: %3d|%3d%n", Integer.valueOf(row), Integer.valueOf(codeword.rowNumber),
                                        Integer.valueOf(codeword.value));
                                row++;
                            }
                        }
                        text = formatter.toString();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            try {
                                formatter.close();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                        }
                    }
                    // The formatter is closed on both paths; on failure a close error is attached
                    // to the original exception.
                    formatter.close();
                    return text;
                }
            case 10:
                {
                    // Prints nonzero terms from the highest degree down and leaves out a
                    // coefficient of 1 except on the constant. {3, 0, 1} gives "3x^2 + 1", and the
                    // zero polynomial gives an empty string.
                    StringBuilder builder = new StringBuilder(getDegree() * 8);
                    for (int degree = getDegree(); degree >= 0; degree--) {
                        int coefficient = getCoefficient(degree);
                        if (coefficient != 0) {
                            if (coefficient < 0) {
                                builder.append(" - ");
                                coefficient = -coefficient;
                            } else if (builder.length() > 0) {
                                builder.append(" + ");
                            }
                            if (degree == 0 || coefficient != 1) {
                                builder.append(coefficient);
                            }
                            if (degree != 0) {
                                if (degree == 1) {
                                    builder.append('x');
                                } else {
                                    builder.append("x^");
                                    builder.append(degree);
                                }
                            }
                        }
                    }
                    return builder.toString();
                }
            case 20:
                {
                    String text;
                    // Each coefficient is printed as a power of a from the field's log table, and
                    // a coefficient of 1 is omitted except on the constant. A coefficient whose
                    // log is 3 at degree 2 prints "a^3x^2".
                    if (isZero()) {
                        text = "0";
                    } else {
                        StringBuilder builder = new StringBuilder(getDegree() * 8);
                        for (int degree = getDegree(); degree >= 0; degree--) {
                            int coefficient = getCoefficient(degree);
                            if (coefficient != 0) {
                                if (coefficient < 0) {
                                    if (degree == getDegree()) {
                                        builder.append("-");
                                    } else {
                                        builder.append(" - ");
                                    }
                                    coefficient = -coefficient;
                                } else if (builder.length() > 0) {
                                    builder.append(" + ");
                                }
                                if (degree == 0 || coefficient != 1) {
                                    GenericGF field = (GenericGF) first;
                                    if (coefficient == 0) {
                                        throw new IllegalArgumentException();
                                    }
                                    // Each coefficient is printed as a power of a taken from
                                    // the field's log table, with power 0 shown as 1.
                                    int alphaPower = field.logTable[coefficient];
                                    if (alphaPower == 0) {
                                        builder.append('1');
                                    } else if (alphaPower == 1) {
                                        builder.append('a');
                                    } else {
                                        builder.append("a^");
                                        builder.append(alphaPower);
                                    }
                                }
                                if (degree != 0) {
                                    if (degree == 1) {
                                        builder.append('x');
                                    } else {
                                        builder.append("x^");
                                        builder.append(degree);
                                    }
                                }
                            }
                        }
                        text = builder.toString();
                    }
                    return text;
                }
            default:
                return super.toString();
        }
    }

    public int toIndex(int imageRow) {
        // For a box with minY 10, image row 13 maps to slot 3; rows above minY give negative
        // slots.
        return imageRow - ((BoundingBox) first).minY;
    }

    /**
     * Accepts x from 0 to width − 1 and y above 0 up to height − 1, both inclusive at the upper
     * end.
     */
    public boolean isValid(ResultPoint point) {
        float x = point.getX();
        if (x >= 0.0F) {
            BitMatrix image = (BitMatrix) first;
            if (x <= image.getWidth() - 1) {
                float y = point.getY();
                if (y > 0.0F && y <= image.getHeight() - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Relies on the constructors' trimming: only the zero polynomial can have 0 as its first
     * coefficient.
     */
    public boolean isZero() {
        switch (kind) {
            case 10:
                return ((int[]) second)[0] == 0;
            default:
                return ((int[]) second)[0] == 0;
        }
    }

    /**
     * The router's connections by connector id. It is the map held in first, not a copy.
     */
    public ConcurrentHashMap<String, BaseConnection> getConnections() {
        return (ConcurrentHashMap<String, BaseConnection>) first;
    }

    /**
     * Attaching the port blocks until the core replies. If it fails, nothing is stored. Reusing an
     * id replaces the earlier connection in the map.
     */
    public void registerConnector(String connectorId, String appDomain, String entrypoint) {
        JsPort port = attachPort(connectorId);
        ActivityConnection connector = new ActivityConnection((ConnectorHost) second, port, appDomain, entrypoint, connectorId);
        ((ConcurrentHashMap) first).put(connectorId, connector);
    }

    /**
     * Same contract as multiplyGenericScalar but with the other field's multiply: 0 gives the
     * field's zero, 1 gives this, and any other scalar gives a new, trimmed holder.
     */
    public WebViewCompatHolder multiplyModulusScalar(int scalar) {
        int[] coefficients = (int[]) second;
        ModulusGF field = (ModulusGF) first;
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new WebViewCompatHolder(field, product);
    }
}
