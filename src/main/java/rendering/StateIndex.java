package rendering;

/** Maps BackgroundView's grave and hourglass state values (starting at 1) to switch indexes. */
public final class StateIndex {
    private StateIndex() {
    }

    public static int toIndex(int state) {
        // State 1 gives index 0; a state of 0 would give -1.
        return state - 1;
    }
}
