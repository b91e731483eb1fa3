// Stand-in for WorkManager's holder (renamed work.WorkManagerHolder): only the members ThreadExecutor reads.
package work;

import java.util.concurrent.Executor;

public final class WorkManagerHolder {
    public TaskExecutor taskExecutor;

    public static WorkManagerHolder getInstance() {
        // Always null here, unlike WorkManager once initialized.
        return null;
    }

    public static final class TaskExecutor {
        public Executor executor;
    }
}
