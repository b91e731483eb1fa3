package grave;

/**
 * One question of the death-date questionnaire: its title, its answers, the years each answer
 * adds to or takes from the base age, and the question each answer leads to (null after the last
 * question). selection is the chosen answer, -1 while none is chosen; parent is the question
 * answered before this one on the current path.
 */
public final class GraveNode {
    public final String title;
    public final String[] answers;
    public final int[] offsets;
    /**
     * children[i] is the question reached by answer i.
     */
    public final GraveNode[] children;
    public GraveNode parent;
    /**
     * -1 means unanswered. Any other value indexes answers, offsets and children alike.
     */
    public int selection = -1;
    /**
     * Optional; it is not set by the constructor.
     */
    public String[] answerDetails;

    public GraveNode(String title, String[] answers, int[] offsets, GraveNode[] children) {
        this.title = title;
        this.answers = answers;
        this.offsets = offsets;
        this.children = children;
    }
}
