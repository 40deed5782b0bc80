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

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.protobuf.ProtoBuf;

import java.security.SecureRandom;

public final class BridgeCallHandler extends JsFunctionHandler {
    public final Object handler;
    public final int kind2;


    public BridgeCallHandler(MultiFunction handler) {
        super(1, "ui_showSystemErrorBox");
        this.kind2 = 5;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceActions handler, byte marker) {
        super(1, "scan_url_qr");
        this.kind2 = 4;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceActions handler, char marker) {
        super(1, "ui_closeAppActivity");
        this.kind2 = 6;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceActions handler, int marker) {
        super(1, "ui_focusAppActivity");
        this.kind2 = 7;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceActions handler) {
        super(1, "open_external");
        this.kind2 = 3;
        this.handler = handler;
    }

    public BridgeCallHandler(TaskRunner handler) {
        super(1, "ipc_listCoreObjPath");
        this.kind2 = 10;
        this.handler = handler;
    }

    public BridgeCallHandler(AppCallDispatcher handler) {
        super(1, "ipc_disconnectFromCore");
        this.kind2 = 9;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceCallbacks handler, byte marker) {
        super(1, "js_startComponent");
        this.kind2 = 2;
        this.handler = handler;
    }

    public BridgeCallHandler(NetworkTracker indicator) {
        super(1, "connectivity_isOnline");
        this.kind2 = 0;
        Intrinsics.checkNotNullParameter(indicator, "indicator");
        this.handler = indicator;
    }

    public BridgeCallHandler(ServiceCallbacks handler) {
        super(1, "ui_startAppActivity");
        this.kind2 = 8;
        this.handler = handler;
    }

    public BridgeCallHandler(ServiceFactory handler) {
        super(1, "ui_exitAll");
        this.kind2 = 1;
        this.handler = handler;
    }

    @Override
    public final byte[] invokeBytes(byte[] argsBytes) {
        Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
        switch (this.kind2) {
            case 0:
                String state = ((NetworkTracker) this.handler).network != null
                        ? "network-present"
                        : "no-network";
                OnlineStatus result5 = new OnlineStatus(state);
                ProtoBuf codec5 = ProtoBuf.Default;
                codec5.getClass();
                return codec5.encodeToByteArray((KSerializer<OnlineStatus>) OnlineStatus.Companion.serializer(), result5);
            case 1:
                // never returns
                ((ServiceFactory) this.handler).invoke();
                throw null;
            case 2:
                ProtoBuf codec2 = ProtoBuf.Default;
                codec2.getClass();
                ComponentEntrypointArgs args2 = (ComponentEntrypointArgs) codec2.decodeFromByteArray((KSerializer<ComponentEntrypointArgs>) ComponentEntrypointArgs.Companion.serializer(), argsBytes);
                ((ServiceCallbacks) this.handler)
                        .invoke(args2.connectorId, args2.appDomain, args2.entrypoint);
                return null;
            case 3:
                ProtoBuf codec3 = ProtoBuf.Default;
                codec3.getClass();
                StringValue args3 = (StringValue) codec3.decodeFromByteArray((KSerializer<StringValue>) StringValue.Companion.serializer(), argsBytes);
                ((ServiceActions) this.handler).invoke(args3.value);
                return null;
            case 4:
                ProtoBuf codec4 = ProtoBuf.Default;
                codec4.getClass();
                StringArrayValue args4 = (StringArrayValue) codec4.decodeFromByteArray((KSerializer<StringArrayValue>) StringArrayValue.Companion.serializer(), argsBytes);
                StringValue result4 = new StringValue((String) ((ServiceActions) this.handler).invoke(args4.values));
                return codec4.encodeToByteArray((KSerializer<StringValue>) StringValue.Companion.serializer(), result4);
            case 5:
                ProtoBuf codec1 = ProtoBuf.Default;
                codec1.getClass();
                SystemErrBoxArgs args1 = (SystemErrBoxArgs) codec1.decodeFromByteArray((KSerializer<SystemErrBoxArgs>) SystemErrBoxArgs.Companion.serializer(), argsBytes);
                ((MultiFunction) this.handler).invoke(args1.title, args1.content);
                return null;
            case 6:
                ProtoBuf codec6 = ProtoBuf.Default;
                codec6.getClass();
                UICloseAppActivityConnectorIdArgs args6 = (UICloseAppActivityConnectorIdArgs) codec6.decodeFromByteArray(
                        (KSerializer<UICloseAppActivityConnectorIdArgs>) UICloseAppActivityConnectorIdArgs.Companion.serializer(),
                        argsBytes);
                ((ServiceActions) this.handler).invoke(args6.connectorId);
                return null;
            case 7:
                ProtoBuf codec7 = ProtoBuf.Default;
                codec7.getClass();
                UIFocusAppActivityConnectorIdArgs args7 = (UIFocusAppActivityConnectorIdArgs) codec7.decodeFromByteArray(
                        (KSerializer<UIFocusAppActivityConnectorIdArgs>) UIFocusAppActivityConnectorIdArgs.Companion.serializer(),
                        argsBytes);
                ((ServiceActions) this.handler).invoke(args7.connectorId);
                return null;
            case 8:
                ProtoBuf codec8 = ProtoBuf.Default;
                codec8.getClass();
                ComponentEntrypointArgs args8 = (ComponentEntrypointArgs) codec8.decodeFromByteArray(
                        (KSerializer<ComponentEntrypointArgs>) ComponentEntrypointArgs.Companion.serializer(),
                        argsBytes);
                ((ServiceCallbacks) this.handler)
                        .invoke(args8.connectorId, args8.appDomain, args8.entrypoint);
                return null;
            case 9:
                ((AppCallDispatcher) this.handler).disconnect();
                return null;
            case 10:
                ProtoBuf codec10 = ProtoBuf.Default;
                codec10.getClass();
                ObjPathArgs args10 = (ObjPathArgs) codec10.decodeFromByteArray((KSerializer<ObjPathArgs>) ObjPathArgs.Companion.serializer(), argsBytes);
                TaskRunner taskRunner = (TaskRunner) this.handler;
                String[] listCoreObjPath = args10.objPath;
                String[] objPaths = (String[]) taskRunner.invoke(listCoreObjPath);
                StringArrayValue result10 = new StringArrayValue(objPaths);
                return codec10.encodeToByteArray((KSerializer<StringArrayValue>) StringArrayValue.Companion.serializer(), result10);
            default:
                ProtoBuf codec11 = ProtoBuf.Default;
                codec11.getClass();
                NumOfBytesArgs args11 = (NumOfBytesArgs) codec11.decodeFromByteArray((KSerializer<NumOfBytesArgs>) NumOfBytesArgs.Companion.serializer(), argsBytes);
                byte[] bytes = new byte[args11.numOfBytes];
                ((SecureRandom) this.handler).nextBytes(bytes);
                return bytes;
        }
    }

    public BridgeCallHandler() {
        super(1, "crypto_random");
        this.kind2 = 11;
        this.handler = new SecureRandom();
    }
}
