/*
 * An Executor whose mode picks the thread: mode 0 runs the task at once on the caller's thread,
 * and any other value hands it to the executor held by the shared WorkManagerHolder instance.
 */
package support;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {

    public final int mode;

    public ThreadExecutor(int mode){
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0 -> runnable.run();
            default -> work.WorkManagerHolder.getInstance().taskExecutor.executor.execute(runnable);
        }
    }
}
