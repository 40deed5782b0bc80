package errors;

/**
 * Thrown when the WebView provider can't serve the JavaScript sandbox the core runs in.
 */
public final class UnsupportedSandboxException extends RuntimeException {
    public UnsupportedSandboxException(String message) {
        super(message);
    }
}
