package web;

import okhttp3.WebSocket;

/**
 * Holds the socket that the core's messages on a ws_#id port are sent on.
 */
public final class WebSocketHolder {
    public final WebSocket webSocket;

    public WebSocketHolder(WebSocket webSocket) {
        this.webSocket = webSocket;
    }
}
