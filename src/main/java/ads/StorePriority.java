package ads;

/** The order in which a house ad's click tries the stores: 0 Play, 1 Samsung, 2 Amazon, 3 Huawei. */
public final class StorePriority {
    /**
     * Store codes are tried in array order, so reordering them changes which store a click tries
     * first.
     */
    public static final int[] order = {0, 1, 2, 3};
}
