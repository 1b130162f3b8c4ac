package unnamed;

import android.app.PendingIntent;

/** The outcome of a service binding: a status code (0 success, 16 API unavailable), its resolution and message. */
public final class BindResult {
    public static final BindResult SUCCESS = new BindResult(0, null, null);
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public BindResult(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }
}
