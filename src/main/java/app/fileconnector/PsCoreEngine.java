/*
 * Sets up the core JavaScript engine and blocks until it is initialized. The constructor builds
 * the CoreBridge, attaches each function handler to its own named port and preloads the core load
 * script. It then sends an "init" request carrying the data directory and waits for the matching
 * reply before creating wsPortFactory. Console output and termination are written to the Android
 * log under the tag "ps-core".
 */
package app.fileconnector;

import android.content.res.AssetManager;
import android.util.Log;
import androidx.javascriptengine.JavaScriptConsoleCallback.ConsoleMessage;
import androidx.javascriptengine.JavaScriptIsolate;
import androidx.javascriptengine.TerminationInfo;
import app.connector.MultiFunction;
import app.connector.TaskRunner;
import kotlin.Pair;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinxcoroutines.FutureKt;
import kotlinx.serialization.protobuf.ProtoBuf;

import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

public final class PsCoreEngine extends JsEngine {
	public final CoreBridge coreBridge;
	public final TaskRunner wsPortFactory;

	public PsCoreEngine(JavaScriptIsolate isolate, JsHas jsHas, JsFunctionHandler[] fnHandlers, AssetManager assets, ThreadPoolExecutor executor, CoroutineScope scope, String mainDataDir) {
		super(isolate, jsHas, executor, scope, assets);
		MultiFunction registerPort = new MultiFunction(1, this);
		coreBridge = new CoreBridge(registerPort);
		// attach throws when a handler already has a port. The same handler may therefore appear
		// only once in the array and cannot be reused by another engine.
		JsFunctionHandler[] handlers = Arrays.copyOf(fnHandlers, fnHandlers.length);
		for (JsFunctionHandler fn: handlers) fn.attach(createPort(fn.name), this.scope);

		// Ports are attached before the core script loads, and the script loads before init is
		// sent.
		ScriptPreloader.preloadScript(isolate, assets, "scripts-jsengine/core-load.js");
		DataDirArgs args = new DataDirArgs(mainDataDir);
		// Init sends the data directory under a freshly allocated request id, then blocks until
		// the matching reply completes the deferred.
		Pair allocated = CoreBridge.allocateRequest(coreBridge);
		int id = ((Number) allocated.getFirst()).intValue();
		CompletableDeferred reply = (CompletableDeferred) allocated.getSecond();
		ProtoBuf codec = ProtoBuf.Default;
		byte[] bytes = codec.encodeToByteArray(DataDirArgs.Companion.serializer(), args);

		RequestWithinCallIntoJS request = new RequestWithinCallIntoJS(id, "init", bytes);
		this.coreBridge.sink.send(codec.encodeToByteArray(RequestWithinCallIntoJS.Companion.serializer(), request));
		// get() has no timeout, so if the reply never comes the constructor never returns. A
		// failed deferred surfaces here as an exception from get().
		FutureKt.asCompletableFuture(reply).get();
		// wsPortFactory is created only after init has returned.
		wsPortFactory = new TaskRunner(3, this);
	}
	/**
	 * Debug, log and info messages go to the info level, errors to error and warnings to warn.
	 */
	@Override public final void onConsoleDebug(ConsoleMessage message){
		Log.i("ps-core", message.getMessage());
	};
	@Override public final void onConsoleError(ConsoleMessage message){
		Log.e("ps-core", message.getMessage());
	};
	@Override public final void onConsoleLog(ConsoleMessage message){
		Log.i("ps-core", message.getMessage());
	};
	@Override public final void onConsoleInfo(ConsoleMessage message){
		Log.i("ps-core", message.getMessage());
	};
	@Override public final void onConsoleWarning(ConsoleMessage message){
		Log.w("ps-core", message.getMessage());
	};
	@Override public final void onTerminated(TerminationInfo info){
		Log.e("ps-core", "Termination occurred: "+ info.getMessage());
	};
}
