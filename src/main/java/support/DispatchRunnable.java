/*
 * Lets one Runnable class stand for many small tasks: the int kind picks an action, and run casts
 * the stored target and payload to the types that action expects before calling it. Each kind
 * therefore fixes the types both objects must have, and a mismatch fails only when run executes,
 * with a ClassCastException. Kind 0 schedules profile installation on the main looper after a
 * randomized delay; the other kinds forward both objects to static methods of imported classes.
 */
package support;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowInsets;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.B1_2;
import com.inmobi.media.C1_2;
import com.inmobi.media.C7;
import com.inmobi.media.C8;
import com.inmobi.media.E0_2;
import com.inmobi.media.G6;
import com.inmobi.media.I0;
import com.inmobi.media.Ic;
import com.inmobi.media.Mc;
import com.inmobi.media.N3;
import com.inmobi.media.P7;
import com.inmobi.media.Q0_2;
import com.inmobi.media.Q5;
import com.inmobi.media.Q7;
import com.inmobi.media.Ya;
import com.inmobi.media.a1_2;
import com.inmobi.media.ac;
import com.inmobi.media.b2_2;
import com.inmobi.media.b6;
import com.inmobi.media.d2_2;
import com.inmobi.media.d9;
import com.inmobi.media.g6;
import com.inmobi.media.h1_2;
import com.inmobi.media.h6;
import com.inmobi.media.h7;
import com.inmobi.media.l6;
import com.inmobi.media.md;
import com.inmobi.media.q8;
import com.inmobi.media.rc;
import com.inmobi.media.t8;
import com.unity3d.services.store.core.api.Store;

import java.util.LinkedHashMap;
import java.util.Random;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The parameters come as target then payload, which differs from the second constructor's
     * order.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Any kind above 28, or a negative one, falls through to the default branch.
        switch (kind) {
            case 0 -> {
                ((ProfileInstallerInitializer) target).getClass();
                Context context = (Context) payload;
                final int initialDelay = 5000;
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the total delay is
                // 5000 to 5999 ms; for example, a draw of 250 posts the task after 5250 ms.
                final int delay = new Random().nextInt(Math.max(1000, 1));
                Handler handler;
                // Handler.createAsync exists only from API 28, which is why older levels fall back
                // to a plain Handler on the same main looper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Looper looper = Looper.getMainLooper();
                    handler = HandlerCompat.createAsyncHandler(looper);
                } else {
                    Looper looper = Looper.getMainLooper();
                    handler = new Handler(looper);
                }
                // StartupTask kind 0 does no install itself; it only hands the work to a
                // background thread, so the main thread stays free.
                handler.postDelayed(new StartupTask(context, 0), initialDelay + delay);
            }
            case 1 -> Store.a((Integer) target, (String) payload);
            case 2 -> InMobiBanner.a((InMobiBanner) target,
                (ads.LoadResultCallback) payload);
            case 3 -> C1_2.a((C1_2) target, (InMobiAudio) payload);
            case 4 -> C7.a((C7) target, (md) payload);
            case 5 -> G6.a((G6) target, (Context) payload);
            case 6 -> I0.a((P7) target, (Q0_2) payload);
            case 7 -> Ic.a((Ic) target, payload);
            case 8 -> Mc.a((Mc) target, (String) payload);
            case 9 -> Mc.a((Mc) target, (B1_2) payload);
            case 10 -> Mc.a((Mc) target, (byte[]) payload);
            case 11 -> Mc.a((Mc) target, (AdMetaInfo) payload);
            case 12 -> Mc.a((Mc) target, (rc) payload);
            case 13 -> {
                // Here the Context comes from payload and the map from target, the same layout the
                // three-argument constructor produces.
                Context context = (Context) payload;
                N3.a((LinkedHashMap) target, context);
            }
            case 14 -> N3.b((WindowInsets) target, (Context) payload);
            case 15 -> N3.a((Integer) target, (Context) payload);
            case 16 -> Q0_2.a((Q0_2) target, (rc) payload);
            case 17 -> Q0_2.a((Q0_2) target, (JSONObject) payload);
            case 18 -> Q0_2.a((Context) payload, (Q0_2) target);
            case 19 -> Q5.a((Q5) target, (E0_2) payload);
            case 20 -> Q7.a(target, (Q7) payload);
            case 21 -> Ya.a((Ya) target, (String) payload);
            case 22 -> a1_2.a((a1_2) target,
                (ApplicationExitInfo) payload);
            case 23 -> ac.a((Intent) target, (Context) payload);
            case 24 -> b6.a((b6) target, (C8) payload);
            case 25 -> d9.a((q8) target,
                (t8) payload);
            case 26 -> g6.a((g6) target, (d2_2) payload);
            case 27 -> h1_2.a((Context) payload, (h1_2) target);
            case 28 -> h7.a((b2_2) target,
                (h7) payload);
            // Any kind with no explicit case lands here, so both objects must then be a
            // LinkedHashMap and an h6.
            default -> l6.a((LinkedHashMap) target,
                    (h6) payload);
        }
    }

    /**
     * This constructor stores the context as payload, matching the cases that read payload as a
     * Context, such as 5, 13, 14, 15 and 18.
     */
    public DispatchRunnable(Context context, Object target, int kind) {
        this.kind = kind;
        this.payload = context;
        this.target = target;
    }
}
