package web;

import okhttp3.WebSocket;

/**
 * Holds the socket that the core's messages on a ws_#id port are sent on.
 */
public final class WebBridge {
    public final WebSocket webSocket;

    public WebBridge(WebSocket webSocket) {
        this.webSocket = webSocket;
    }
}
