/*
 * Wraps Handler.createAsync, which needs API 28, so callers check the SDK level first.
 */
package support;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerCompat {

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
