package ports;

import androidx.javascriptengine.Message;
import androidx.javascriptengine.MessagePort;
import app.fileconnector.ByteSink;
import app.fileconnector.JsEngine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import webview.compat.WebViewCompatHolder;

/**
 * A port over a message channel of the isolate itself, for sandboxes with message ports. Bytes go
 * both ways as array buffers; what the isolate posts reaches listener on the engine's executor.
 */
public final class MessageChannelPort implements ByteSink {
    public final String portName;
    public final MessagePort port;

    public MessageChannelPort(JsEngine engine, String portName, Function1 listener) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(portName, "portName");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.portName = portName;
        WebViewCompatHolder client = new WebViewCompatHolder(listener, portName, 2, false);
        this.port = engine.isolate.createMessageChannel(portName, engine.executor, client::onPortMessage);
    }

    @Override
    public void send(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        port.postMessage(Message.createArrayBufferMessage(bytes));
    }

    @Override
    public void close() {
        port.close();
    }
}
