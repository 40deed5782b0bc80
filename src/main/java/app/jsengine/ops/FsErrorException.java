package app.jsengine.ops;

public final class FsErrorException extends Throwable {
    public final String message;

    public FsErrorException(String message) {
        this.message = message;
    }
}
