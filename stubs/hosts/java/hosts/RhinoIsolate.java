// Stands in for one isolate of the WebView provider's JavaScript sandbox: runs its JavaScript in Rhino on a thread of its own.
package hosts;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.android_webview.js_sandbox.common.IJsSandboxConsoleCallback;
import org.chromium.android_webview.js_sandbox.common.IJsSandboxIsolate;
import org.chromium.android_webview.js_sandbox.common.IJsSandboxIsolateCallback;
import org.chromium.android_webview.js_sandbox.common.IJsSandboxIsolateSyncCallback;
import org.chromium.android_webview.js_sandbox.common.IMessagePort;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptStackElement;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.typedarrays.NativeArrayBuffer;

public final class RhinoIsolate extends IJsSandboxIsolate.Stub {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final long NAMED_DATA_TIMEOUT_MS = 10_000;

    private final ExecutorService thread;
    private final Map<String, byte[]> namedData = new ConcurrentHashMap<>();
    private volatile IJsSandboxConsoleCallback console;
    private Context cx;
    private ScriptableObject scope;

    public RhinoIsolate() {
        int id = COUNT.incrementAndGet();
        thread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "js-isolate-" + id);
            t.setDaemon(true);
            return t;
        });
        thread.execute(this::start);
    }

    private void start() {
        cx = new ContextFactory().enterContext();
        cx.setLanguageVersion(Context.VERSION_ES6);
        cx.setOptimizationLevel(-1);
        scope = cx.initStandardObjects();

        ScriptableObject android = (ScriptableObject) cx.newObject(scope);
        android.defineProperty("consumeNamedDataAsArrayBuffer",
                new LambdaFunction(scope, "consumeNamedDataAsArrayBuffer", 1,
                        (c, s, self, args) -> consumeNamedData(args.length > 0 ? Context.toString(args[0]) : "undefined")),
                ScriptableObject.DONTENUM);
        scope.defineProperty("android", android, ScriptableObject.DONTENUM);

        ScriptableObject consoleObject = (ScriptableObject) cx.newObject(scope);
        defineConsole(consoleObject, "log", IJsSandboxConsoleCallback.CONSOLE_MESSAGE_LEVEL_LOG);
        defineConsole(consoleObject, "debug", IJsSandboxConsoleCallback.CONSOLE_MESSAGE_LEVEL_DEBUG);
        defineConsole(consoleObject, "info", IJsSandboxConsoleCallback.CONSOLE_MESSAGE_LEVEL_INFO);
        defineConsole(consoleObject, "error", IJsSandboxConsoleCallback.CONSOLE_MESSAGE_LEVEL_ERROR);
        defineConsole(consoleObject, "warn", IJsSandboxConsoleCallback.CONSOLE_MESSAGE_LEVEL_WARNING);
        scope.defineProperty("console", consoleObject, ScriptableObject.DONTENUM);
        cx.evaluateString(scope, ASYNC_DRIVER, "<async>", 1, null);
    }

    // Rhino has no async functions: `async () => {...}` runs as a generator stepped through Promises.
    private static final String ASYNC_DRIVER = "function __async(g) { return function () { var it = g();"
            + " return new Promise(function (res, rej) { function step(k, v) { var r;"
            + " try { r = it[k](v); } catch (e) { rej(e); return; }"
            + " if (r.done) res(r.value); else Promise.resolve(r.value).then("
            + "function (x) { step('next', x); }, function (e) { step('throw', e); }); } step('next'); }); }; }";

    /**
     * V8 runs async functions natively, but here only the literal text `async () => {` is
     * rewritten: its braces are matched while quoted strings are skipped, and every whole-word
     * await in the body becomes yield, so `async () => { await p; }` becomes `__async(function* ()
     * { yield p; })`.
     */
    static String desugarAsync(String code) {
        int at;
        while ((at = code.indexOf("async () => {")) >= 0) {
            int open = at + "async () => ".length();
            int close = open;
            char quote = 0;
            for (int depth = 0; close < code.length(); close++) {
                char ch = code.charAt(close);
                if (quote != 0) {
                    if (ch == '\\') close++;
                    else if (ch == quote) quote = 0;
                } else if (ch == '\'' || ch == '"' || ch == '`') {
                    quote = ch;
                } else if (ch == '{') {
                    depth++;
                } else if (ch == '}' && --depth == 0) {
                    break;
                }
            }
            String body = code.substring(open, close + 1).replaceAll("\\bawait\\b", "yield");
            code = code.substring(0, at) + "__async(function* () " + body + ")" + code.substring(close + 1);
        }
        return code;
    }

    private void defineConsole(ScriptableObject consoleObject, String name, int level) {
        consoleObject.defineProperty(name, new LambdaFunction(scope, name, 0, (c, s, self, args) -> {
            StringBuilder message = new StringBuilder();
            for (int i = 0; i < args.length; i++) {
                if (i > 0) message.append(' ');
                message.append(describe(args[i]));
            }
            ScriptStackElement[] stack = new EvaluatorException("").getScriptStack();
            String source = stack.length > 0 ? stack[0].fileName : "";
            int line = stack.length > 0 ? stack[0].lineNumber : 0;
            IJsSandboxConsoleCallback callback = console;
            if (callback != null) {
                try {
                    // The context group id and column are always 0 and the stack trace null here,
                    // whereas the real sandbox fills them in from V8.
                    callback.consoleMessage(0, level, message.toString(), source, line, 0, null);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
            return Context.getUndefinedValue();
        }), ScriptableObject.DONTENUM);
    }

    private Object consumeNamedData(String name) {
        Function promise = (Function) ScriptableObject.getProperty(scope, "Promise");
        byte[] bytes = namedData.remove(name);
        if (bytes == null) {
            Scriptable error = cx.newObject(scope, "Error", new Object[] {"No NamedData available with the given name"});
            return ScriptableObject.callMethod(cx, promise, "reject", new Object[] {error});
        }
        NativeArrayBuffer buffer = (NativeArrayBuffer) cx.newObject(scope, "ArrayBuffer", new Object[] {bytes.length});
        System.arraycopy(bytes, 0, buffer.getBuffer(), 0, bytes.length);
        return ScriptableObject.callMethod(cx, promise, "resolve", new Object[] {buffer});
    }

    private static String describe(Object value) {
        try {
            return Context.toString(value);
        } catch (RuntimeException e) {
            return String.valueOf(value);
        }
    }

    @Override
    public void evaluateJavascript(String code, IJsSandboxIsolateCallback callback) {
        thread.execute(() -> evaluate(code, callback));
    }

    private void evaluate(String code, IJsSandboxIsolateCallback callback) {
        try {
            Object result = cx.evaluateString(scope, desugarAsync(code), "<eval>", 1, null);
            if (result instanceof NativePromise) {
                ScriptableObject.callMethod(cx, (Scriptable) result, "then", new Object[] {
                        new LambdaFunction(scope, 1, (c, s, self, args) -> {
                            reportResult(callback, describe(args.length > 0 ? args[0] : Context.getUndefinedValue()));
                            return Context.getUndefinedValue();
                        }),
                        new LambdaFunction(scope, 1, (c, s, self, args) -> {
                            reportError(callback, describe(args.length > 0 ? args[0] : Context.getUndefinedValue()));
                            return Context.getUndefinedValue();
                        })
                });
            } else {
                reportResult(callback, describe(result));
            }
        } catch (RhinoException e) {
            reportError(callback, e.details());
        } catch (RuntimeException | StackOverflowError e) {
            reportError(callback, String.valueOf(e));
        }
        cx.processMicrotasks();
    }

    private static void reportResult(IJsSandboxIsolateCallback callback, String result) {
        try {
            callback.reportResult(result);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private static void reportError(IJsSandboxIsolateCallback callback, String error) {
        try {
            callback.reportError(IJsSandboxIsolateCallback.JS_EVALUATION_ERROR, error);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean provideNamedData(String name, AssetFileDescriptor data) {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(data.getParcelFileDescriptor())) {
            if (namedData.containsKey(name)) {
                return false;
            }
            namedData.put(name, read(in, data.getLength()));
            return true;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // Reads the declared length, waiting for the writer on the far side of the pipe.
    private static byte[] read(InputStream in, long length) throws IOException {
        if (length < 0) {
            return in.readAllBytes();
        }
        byte[] bytes = new byte[(int) length];
        int done = 0;
        long deadline = System.currentTimeMillis() + NAMED_DATA_TIMEOUT_MS;
        while (done < bytes.length) {
            int n = in.read(bytes, done, bytes.length - done);
            if (n > 0) {
                done += n;
            } else if (System.currentTimeMillis() > deadline) {
                throw new EOFException("named data ended after " + done + " of " + length + " bytes");
            } else {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
        return bytes;
    }

    @Override
    public void setConsoleCallback(IJsSandboxConsoleCallback callback) {
        console = callback;
    }

    @Override
    public void close() {
        thread.execute(Context::exit);
        thread.shutdown();
    }

    @Override
    public void evaluateJavascriptWithFd(AssetFileDescriptor code, IJsSandboxIsolateSyncCallback callback) {
        // This throws here, whereas the real isolate evaluates code read from the descriptor when
        // the service offers EVALUATE_FROM_FD.
        throw new UnsupportedOperationException("EVALUATE_FROM_FD is not offered");
    }

    @Override
    public IMessagePort provideMessagePort(String name, IMessagePort port) {
        // This throws here, whereas the real isolate connects a named message port when the
        // service offers MESSAGE_PORTS.
        throw new UnsupportedOperationException("MESSAGE_PORTS is not offered");
    }

    @Override
    public int getInterfaceVersion() {
        return IJsSandboxIsolate.VERSION;
    }
}
