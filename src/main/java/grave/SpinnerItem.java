package grave;

/** One spinner row: a name and its icon (a flag or a sex icon); a null name is the placeholder. */
public final class SpinnerItem {
    public final String name;
    public final int iconId;

    /**
     * No check is made: a null name is stored as is and marks the placeholder row.
     */
    public SpinnerItem(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }
}
