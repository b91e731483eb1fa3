// Stand-in for a Kotlin string-building helper (renamed shared.Texts): only the member Option.toString calls.
package shared;

public final class Texts {
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
