/*
 * Static helpers, each setting one option on a platform object: display-cutout mode on window
 * layout params, job importance and required network, a notification action's semantic action, and
 * the image decoder's allocator.
 */
package support;

import android.app.Notification;
import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;
import android.view.WindowManager;
import android.webkit.TracingConfig;

public abstract class ApiSetters {

    /**
     * Short-edges mode lets the window draw into a cutout on the short edges of the screen only.
     */
    public static void setShortEdgesCutoutMode(final WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void createTracingConfigBuilder(){
        new TracingConfig.Builder();
    }

    public static void setSemanticActionNone(Notification.Action.Builder builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetworkRequest(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    /**
     * Hardware allocation keeps decoded bitmaps in graphics memory, which makes them immutable and
     * slow to read pixel by pixel.
     */
    public static void setHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    /**
     * Always mode allows drawing into cutouts on every edge, unlike the short-edges setter above.
     */
    public static void enableCutoutAlways(final WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
