// Stand-in for kotlinx-coroutines' Undispatched.kt (class UndispatchedKt), whose startCoroutineUnintercepted
// starts a select clause's block with its receiver: plain.
package kotlinx.coroutines.intrinsics;

public final class UndispatchedKt {

    public static void startCoroutineUnintercepted(Object block, Object receiver, Object completion) {
    }
}
