/*
 * Runs one piece of startup work chosen by kind. Kind 0 builds a single-thread pool and hands kind
 * 1 to it, so kind 1 installs the profile off the calling thread. Kind 1 uses an inline
 * ThreadExecutor, so install results are reported on that same worker thread. Kinds 2, 3 and above
 * pass the context to static methods of imported classes.
 */
package support;

import android.content.Context;

import com.inmobi.media.Tc;
import com.inmobi.media.aa;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final int kind;
    public final Context context;

    public StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                final int corePoolSize = 0;
                final int maximumPoolSize = 1;
                final long keepAliveTime = 0L;
                final TimeUnit unit = TimeUnit.MILLISECONDS;

                // With 0 core threads and an unbounded queue, the pool still starts one worker for
                // the task, and a keep-alive of 0 lets it exit once the queue is empty.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    new LinkedBlockingQueue<Runnable>());
                executor.execute(new StartupTask(context, 1));
            }
            case 1 -> {
                // Mode 0 runs callbacks inline, so they happen on this pool thread, not the main
                // thread.
                final ThreadExecutor executor = new ThreadExecutor(0);
                final ProfileInstallDiagnostics diagnostics = ProfileInstaller.DIAGNOSTICS;
                ProfileInstaller.installProfile(context,executor,diagnostics,false);
            }
            case 2 -> Tc.d(context);
            case 3 -> Tc.b(context);
            default -> aa.a(context);
        }
    }
}
