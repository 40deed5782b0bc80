/*
 * Holds the suspended state of AppLoader.attachView: the saved webView and fallbackPath, the
 * resumed result and the state label. On resume it stores the result, sets the label's top bit,
 * and calls attachView again with null arguments and itself, so attachView restores its state from
 * here.
 */
package app.connector;

import android.webkit.WebView;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public String fallbackPath;
    public final AppLoader owner;
    public Object result;
    public int label;
    public WebView webView;

    public LoadContinuation(AppLoader appLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.attachView(null, null, this);
    }
}
