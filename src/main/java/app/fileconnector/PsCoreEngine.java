package app.fileconnector;

import android.content.res.AssetManager;
import android.util.Log;
import app.connector.MultiFunction;
import app.connector.TaskRunner;
import kotlin.Pair;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinxcoroutines.FutureKt;

import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

public final class PsCoreEngine extends JsEngine {
	public final CoreBridge bridge2;
	public final TaskRunner dispatcher;

	public PsCoreEngine(p.m webView, JsHas jsHas, JsFunctionHandler[] fnHandlers, AssetManager assets, ThreadPoolExecutor executor, CoroutineScope scope, String mainDataDir) {
		super(webView, jsHas, executor, scope, assets);
		MultiFunction bridgeSink = new MultiFunction(1, this);
		bridge2 = new CoreBridge(bridgeSink);
		// Iterates over a copy of the array and attaches each handler to its own named port before
		// any script is loaded.
		JsFunctionHandler[] handlers = Arrays.copyOf(fnHandlers, fnHandlers.length);
		for (JsFunctionHandler fn: handlers) fn.attach(createPort(fn.name), this.scope);

		ScriptPreloader.preloadScript(webView, assets, "scripts-jsengine/core-load.js");
		DataDirArgs arg = new DataDirArgs(mainDataDir);
		// Init sends the data directory under a freshly allocated request id, then blocks until
		// the matching reply completes the loader.
		Pair tmp = CoreBridge.allocateRequest(bridge2);
		int id = ((Number) tmp.getFirst()).intValue();
		CompletableDeferred loader = (CompletableDeferred) tmp.getSecond();
		c3.a_2 codec = c3.a_2.b;
		codec.getClass();
		byte[] bytes = codec.b(DataDirArgs.Companion.serializer(), arg);

		RequestWithinCallIntoJS it = new RequestWithinCallIntoJS(id, "init", bytes);
		this.bridge2.bridge.send(codec.b((u2.a_2) RequestWithinCallIntoJS.Companion.serializer(), it));
		FutureKt.asCompletableFuture(loader).get();
		// dispatcher is created only after init has returned.
		dispatcher = new TaskRunner(3, this);
	}
	@Override public final void onPortMessage(p.j_2 it){
		Log.i("ps-core", it.b);
	};
	@Override public final void onEvaluate(p.j_2 it){
		Log.e("ps-core", it.b);
	};
	@Override public final void onMessage(p.j_2 msg){
		Log.i("ps-core", msg.b);
	};
	@Override public final void onRequest(p.j_2 it){
		Log.i("ps-core", it.b);
	};
	@Override public final void onMessageSent(p.j_2 it){
		Log.w("ps-core", it.b);
	};
	@Override public final void onResponse(p.t_2 info){
		Log.e("ps-core", "Termination occurred: "+ info.b);
	};
}
