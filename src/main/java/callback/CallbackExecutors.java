package callback;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors for load callbacks.
 */
public final class CallbackExecutors {
    /**
     * Posts each task to the main thread's looper.
     */
    public static final Executor defaultExecutor =
            command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * Only static executors live here, so there is no instance.
     */
    private CallbackExecutors() {
    }
}
