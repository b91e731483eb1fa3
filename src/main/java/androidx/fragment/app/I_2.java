package androidx.fragment.app;

/** Maps BackgroundView's grave and hourglass state values (starting at 1) to switch indexes. */
public final class I_2 {
    private I_2() {
    }

    public static int b(int state) {
        return state - 1;
    }
}
