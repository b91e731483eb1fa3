/*
 * Defers one of several calls, chosen by type, and carries an int arg with the target and payload.
 * Type 0 delivers a profile-install result to the loader's callback, which lets ProfileAssetLoader
 * hand results to its executor; the other types pass the arg to static methods of imported
 * classes.
 */
package support;

import com.inmobi.media.K1_2;
import com.inmobi.media.Ya;
import com.ironsource.a0_2;
import com.ironsource.hd;

import java.io.Serializable;

public final class DispatchTask implements Runnable {

    public final int type;
    public final Object target;
    public final Object payload;
    public final int arg;

    /**
     * Type 0 expects a ProfileAssetLoader target, and resultCode becomes arg.
     */
    public DispatchTask(Object target, int resultCode, Serializable data, int type) {
        this.type = type;
        this.target = target;
        this.arg = resultCode;
        this.payload = data;
    }

    /**
     * Always builds a type-1 task.
     */
    public DispatchTask(K1_2 loader, Ya ya, int value) {
        type = 1;
        target = loader;
        payload = ya;
        arg = value;
    }

    @Override
    public final void run() {
        switch (type) {
            // The callback runs on whatever thread the executor uses, which is the posting thread
            // for an inline executor.
            case 0:
                ((ProfileAssetLoader) target).callback.onResult(arg, (Serializable) payload);
                return;
            case 1:
                K1_2.a((K1_2) target,(Ya) payload,arg);
                return;
            case 2:
                a0_2.k((a0_2) target,arg,(String) payload);
                return;
            // Type 3 and every other unlisted type end up here.
            default:
                hd.M((hd) target,arg,(String) payload);
                return;
        }
    }
}
