// Stands in for okhttp's UnreadableResponseBody (okhttp 5; not in 4.12): a body that keeps its type and length but
// can't be read.
package okhttp;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Answers contentType and contentLength with the values it was built with; any source() call
 * throws IllegalStateException.
 */
public final class UnreadableResponseBody extends ResponseBody {
    private final MediaType mediaType;
    private final long contentLength;

    public UnreadableResponseBody(MediaType mediaType, long contentLength) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        throw new IllegalStateException("Unreadable ResponseBody! These Response objects have bodies that are stripped:\n"
                + " * Response.cacheResponse\n * Response.networkResponse\n * Response.priorResponse\n"
                + " * EventSourceListener\n * WebSocketListener\n(It is safe to call contentType() and contentLength() on these response bodies.)");
    }
}
