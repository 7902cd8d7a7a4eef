package backend;

/** A reply with a non-zero status (the app's AppStatusCodeEnum codes). */
public class Fail extends Exception {
    final int status;
    final Object data;

    public Fail(int status, String message) {
        this(status, message, null);
    }

    public Fail(int status, String message, Object data) {
        super(message);
        this.status = status;
        this.data = data;
    }
}
