// Stand-in for the renamed Kotlin runtime reference holder kotlin.jvm.internal.v: only the members this app calls.
package kotlin.jvm.internal;

public final class v {
}
