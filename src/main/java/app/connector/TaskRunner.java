/*
 * One-argument callback joining activities, a JS engine and the core, where kind picks the
 * behaviour on target. Kinds 2 and 4 handle the two directions of protobuf call traffic. Kind 2
 * settles a pending call by id from its reply, and kind 4 runs a decoded request through a
 * JsFunctionHandler and sends a reply on its port. The other kinds finish activities, create
 * ports, call the core, send socket text, and format collection or descriptor entries.
 */
package app.connector;

import android.app.Activity;
import android.util.Log;

import app.quateren.InitActivity;

import app.fileconnector.ActivityConnection;
import app.fileconnector.AppSession;
import app.fileconnector.BaseConnection;
import app.fileconnector.CoreBridge;
import app.fileconnector.JsFunctionHandler;
import app.fileconnector.JsPort;
import app.fileconnector.PsCoreEngine;
import app.fileconnector.ReplyWithinCallIntoJS;
import app.fileconnector.ReplyWithinCallIntoAndroid;
import app.fileconnector.RequestWithinCallIntoAndroid;

import app.jsengine.ops.FsErrorException;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.MatchGroupCollection;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.protobuf.ProtoBuf;

import web.WebSocketHolder;

public final class TaskRunner implements Function1 {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a) {
        switch (this.kind) {
            case 0: {
                Activity activity = (AppActivity) this.target;
                activity.finishAndRemoveTask();
                return Unit.INSTANCE;
            }
            case 1: {
                Activity activity = (InitActivity) this.target;
                activity.finishAndRemoveTask();
                return Unit.INSTANCE;
            }
            case 2: {
                CoreBridge coreBridge = (CoreBridge) this.target;
                byte[] msg = (byte[]) a;
                try {
                    ReplyWithinCallIntoJS replyWithinCall = ProtoBuf.Default
                            .decodeFromByteArray(ReplyWithinCallIntoJS.Companion.serializer(), msg);
                    int id = replyWithinCall.id;
                    byte[] res = replyWithinCall.res;
                    String err = replyWithinCall.err;
                    // Removing the entry means each id is settled at most once. A reply whose id
                    // is unknown or already settled is dropped.
                    CompletableDeferred pendingCall = (CompletableDeferred) coreBridge.pending.remove(Integer.valueOf(id));
                    if (pendingCall != null) {
                        // A non-empty err completes the call exceptionally with err as the
                        // message. A null or empty err completes it with res, which may itself be
                        // null.
                        if (err != null && err.length() != 0) {
                            Exception e = new Exception(err);
                            pendingCall.completeExceptionally(e);
                        } else {
                            pendingCall.complete(res);
                        }
                    }
                } catch (Throwable e) {
                    // Decoding and completion errors are only logged, so none of them escape this
                    // callback.
                    Log.e("w3n", "exception occurred in processing calls to js:\n" + e.getMessage() + "\n"
                            + ExceptionsKt.stackTraceToString(e));
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Port names carry the prefix ws_#, so 7 gives ws_#7.
                return ((PsCoreEngine) this.target).createPort("ws_#" + ((Integer) a).intValue());
            case 4: {
                JsFunctionHandler jsFunctionHandler = (JsFunctionHandler) this.target;
                byte[] msg = (byte[]) a;
                // Decoding happens outside the try. A malformed request therefore throws here, and
                // no reply is sent.
                RequestWithinCallIntoAndroid requestWithinCallIntoAndroid = ProtoBuf.Default
                        .decodeFromByteArray(RequestWithinCallIntoAndroid.Companion.serializer(), msg);
                int id = requestWithinCallIntoAndroid.id;
                byte[] args = requestWithinCallIntoAndroid.args;
                ReplyWithinCallIntoAndroid reply;
                try {
                    byte[] result = jsFunctionHandler.invokeBytes(args);
                    // A null result is sent as an empty byte array, so a successful reply always
                    // carries a payload.
                    byte[] payload = result == null ? new byte[0] : result;
                    reply = new ReplyWithinCallIntoAndroid(id, null, payload);
                } catch (FsErrorException e) {
                    byte[] empty = new byte[0];
                    // File errors become a JSON error string that carries e.code with an empty
                    // path, together with an empty payload.
                    String err = "{ \"runtimeException\": true, \"type\": \"file\", \"code\": \"" + e.code
                            + "\", \"path\": \"\" }";
                    reply = new ReplyWithinCallIntoAndroid(id, err, empty);
                } catch (Throwable e) {
                    byte[] empty = new byte[0];
                    String message = e.getMessage();
                    StackTraceElement[] stackTrace = e.getStackTrace();
                    // Any other throwable sends its message plus every stack frame, one per line;
                    // the limit of -1 means no frames are cut.
                    String err = message + ":\n" + ArraysKt.joinToString(stackTrace, "\n", "", "", -1, "...", null);
                    reply = new ReplyWithinCallIntoAndroid(id, err, empty);
                }
                JsPort port = jsFunctionHandler.port;
                // The reply keeps the request id so the caller can match it to its pending call.
                port.send(ProtoBuf.Default.encodeToByteArray(ReplyWithinCallIntoAndroid.Companion.serializer(), reply));
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5 and 6 differ only in the connection type. Both return callCore's result
                // for the object path.
                BaseConnection connection = (AppSession) this.target;
                String[] objPath = (String[]) a;
                return connection.callCore(objPath);
            }
            case 6: {
                BaseConnection connection = (ActivityConnection) this.target;
                String[] objPath = (String[]) a;
                return connection.callCore(objPath);
            }
            case 7: {
                WebSocketHolder holder = (WebSocketHolder) this.target;
                byte[] msg = (byte[]) a;
                // The bytes are decoded as UTF-8 and sent as a text message.
                String text = new String(msg, Charsets.UTF_8);
                // Queues at most 16 MiB; past that the socket is closed with code 1001.
                // A closed or failed socket drops the message without any error.
                holder.webSocket.send(text);
                return Unit.INSTANCE;
            }
            case 8:
                // Kind 8 returns the regex match group at index a, whatever get gives for that
                // index.
                return ((MatchGroupCollection) this.target).get((Integer) a);
            case 9:
                // Kind 9 prints a collection element. The collection itself becomes "(this
                // Collection)", so a collection holding itself does not recurse when turned into
                // text.
                return a == this.target ? "(this Collection)" : String.valueOf(a);
            default: {
                // Default kind formats element a of a descriptor as name: serial name; an element
                // id of type kotlin.Int gives "id: kotlin.Int".
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.target;
                int index = (Integer) a;
                return serialDescriptor.getElementName(index) + ": "
                        + serialDescriptor.getElementDescriptor(index).getSerialName();
            }
        }
    }
}
