/*
 * A runtime exception carrying only an error code string; its message stays null.
 */
package app.jsengine.ops;

public final class FsErrorException extends RuntimeException {
    public final String code;

    public FsErrorException(String code) {
        this.code = code;
    }
}
