/*
 * Pairs one WebView with its hosting AppActivity, both fixed when it is built. It also holds a
 * replaceable listener reference and a callback list that can be iterated while it is being
 * changed.
 */
package app.connector;

import android.webkit.WebView;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.FunctionReference;

public final class WebViewHolder {
    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();
    public FunctionReference listener;
    public final AppActivity host;
    public final WebView webView;

    public WebViewHolder(WebView webView, AppActivity host) {
        this.webView = webView;
        this.host = host;
    }
}
