/*
 * Routes one call from the JS side to one host action, chosen by the constructor that built the
 * object. Each constructor fixes the call name passed to the superclass, a function code from 0 to
 * 11 and the handler object. invokeBytes switches on that code, casts the handler back to the type
 * its constructor took, decodes protobuf arguments and encodes a protobuf reply where there is
 * one. Calls with nothing to report return null instead of bytes.
 */
package caps;

import appcalls.AppCallDispatcher;

import app.connector.MultiFunction;
import app.connector.NetworkTracker;
import app.connector.ServiceActions;
import app.connector.ServiceCallbacks;
import app.connector.ServiceFactory;
import app.connector.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

import app.fileconnector.JsFunctionHandler;
import app.fileconnector.StringArrayValue;
import app.fileconnector.StringValue;

import app.jsengine.ops.NumOfBytesArgs;
import app.jsengine.ops.ObjPathArgs;

import kotlinx.serialization.protobuf.ProtoBuf;

import java.security.SecureRandom;

public final class BridgeCallHandler extends JsFunctionHandler {
    /**
     * Held as Object because its type depends on the constructor. Each switch branch casts it to
     * the one type its code pairs with, so the code and the handler must be set together.
     */
    public final Object handler;
    /**
     * 0 is connectivity, 1 exit, 2 component start, 3 open external, 4 QR scan, 5 error box, 6
     * close activity, 7 focus activity, 8 start activity, 9 disconnect, 10 object-path listing and
     * 11 random bytes.
     */
    public final int function;

    public BridgeCallHandler(MultiFunction handler) {
        super(1, "ui_showSystemErrorBox");
        this.function = 5;
        this.handler = handler;
    }

    /**
     * Only the marker parameter's type matters: it picks this overload. ServiceActions handlers
     * back codes 3, 4, 6 and 7, and overloading by marker type keeps those constructors apart.
     */
    public BridgeCallHandler(ServiceActions handler, byte marker) {
        super(1, "scan_url_qr");
        this.function = 4;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceActions handler, char marker) {
        super(1, "ui_closeAppActivity");
        this.function = 6;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceActions handler, int marker) {
        super(1, "ui_focusAppActivity");
        this.function = 7;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceActions handler) {
        super(1, "open_external");
        this.function = 3;
        this.handler = handler;
    }

    public BridgeCallHandler(TaskRunner handler) {
        super(1, "ipc_listCoreObjPath");
        this.function = 10;
        this.handler = handler;
    }

    public BridgeCallHandler(AppCallDispatcher handler) {
        super(1, "ipc_disconnectFromCore");
        this.function = 9;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceCallbacks handler, byte marker) {
        super(1, "js_startComponent");
        this.function = 2;
        this.handler = handler;
    }

    public BridgeCallHandler(NetworkTracker indicator) {
        super(1, "connectivity_isOnline");
        this.function = 0;
        // This constructor rejects a null handler up front. Code 0 reads the handler's network
        // field on every call.
        Intrinsics.checkNotNullParameter(indicator, "indicator");
        this.handler = indicator;
    }

    public BridgeCallHandler(ServiceCallbacks handler) {
        super(1, "ui_startAppActivity");
        this.function = 8;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceFactory handler) {
        super(1, "ui_exitAll");
        this.function = 1;
        this.handler = handler;
    }

    @Override
    public final byte[] invokeBytes(byte[] argsBytes) {
        Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
        switch (this.function) {
            case 0:
                // Reports "network-present" whenever the tracker holds any network object, without
                // testing that object further.
                String state = ((NetworkTracker) this.handler).network != null
                        ? "network-present"
                        : "no-network";
                OnlineStatus status = new OnlineStatus(state);
                return ProtoBuf.Default.encodeToByteArray(OnlineStatus.Companion.serializer(), status);
            case 1:
                // never returns
                ((ServiceFactory) this.handler).invoke();
                // If invoke did return, throwing null raises a NullPointerException instead of
                // falling through into case 2.
                throw null;
            case 2:
                // Codes 2 and 8 share this argument message and call shape. They differ only in
                // the call name and the handler instance.
                ComponentEntrypointArgs component = ProtoBuf.Default.decodeFromByteArray(ComponentEntrypointArgs.Companion.serializer(), argsBytes);
                ((ServiceCallbacks) this.handler)
                        .invoke(component.connectorId, component.appDomain, component.entrypoint);
                return null;
            case 3:
                StringValue url = ProtoBuf.Default.decodeFromByteArray(StringValue.Companion.serializer(), argsBytes);
                ((ServiceActions) this.handler).invoke(url.value);
                return null;
            case 4:
                StringArrayValue prefixes = ProtoBuf.Default.decodeFromByteArray(StringArrayValue.Companion.serializer(), argsBytes);
                // The handler's result is cast to String before wrapping, so any other result type
                // fails here with ClassCastException.
                StringValue scanned = new StringValue((String) ((ServiceActions) this.handler).invoke(prefixes.values));
                return ProtoBuf.Default.encodeToByteArray(StringValue.Companion.serializer(), scanned);
            case 5:
                SystemErrBoxArgs errorBox = ProtoBuf.Default.decodeFromByteArray(SystemErrBoxArgs.Companion.serializer(), argsBytes);
                ((MultiFunction) this.handler).invoke(errorBox.title, errorBox.content);
                return null;
            case 6:
                UICloseAppActivityConnectorIdArgs closing = ProtoBuf.Default.decodeFromByteArray(
                        UICloseAppActivityConnectorIdArgs.Companion.serializer(),
                        argsBytes);
                ((ServiceActions) this.handler).invoke(closing.connectorId);
                return null;
            case 7:
                UIFocusAppActivityConnectorIdArgs focusing = ProtoBuf.Default.decodeFromByteArray(
                        UIFocusAppActivityConnectorIdArgs.Companion.serializer(),
                        argsBytes);
                ((ServiceActions) this.handler).invoke(focusing.connectorId);
                return null;
            case 8:
                ComponentEntrypointArgs activity = ProtoBuf.Default.decodeFromByteArray(
                        ComponentEntrypointArgs.Companion.serializer(),
                        argsBytes);
                ((ServiceCallbacks) this.handler)
                        .invoke(activity.connectorId, activity.appDomain, activity.entrypoint);
                return null;
            case 9:
                ((AppCallDispatcher) this.handler).disconnect();
                return null;
            case 10:
                ObjPathArgs objPathArgs = ProtoBuf.Default.decodeFromByteArray(ObjPathArgs.Companion.serializer(), argsBytes);
                TaskRunner taskRunner = (TaskRunner) this.handler;
                // The handler's result is cast to String[] and wrapped as a protobuf string-array
                // reply.
                String[] objPaths = (String[]) taskRunner.invoke(objPathArgs.objPath);
                StringArrayValue listing = new StringArrayValue(objPaths);
                return ProtoBuf.Default.encodeToByteArray(StringArrayValue.Companion.serializer(), listing);
            default:
                // Only code 11, set by the no-argument constructor, reaches this branch.
                NumOfBytesArgs numOfBytesArgs = ProtoBuf.Default.decodeFromByteArray(NumOfBytesArgs.Companion.serializer(), argsBytes);
                // A count of 0 yields an empty array and a negative count throws
                // NegativeArraySizeException. The raw bytes are returned without protobuf
                // wrapping.
                byte[] bytes = new byte[numOfBytesArgs.numOfBytes];
                ((SecureRandom) this.handler).nextBytes(bytes);
                return bytes;
        }
    }

    public BridgeCallHandler() {
        super(1, "crypto_random");
        this.function = 11;
        // Each instance built this way gets its own SecureRandom, seeded by the platform.
        this.handler = new SecureRandom();
    }
}
