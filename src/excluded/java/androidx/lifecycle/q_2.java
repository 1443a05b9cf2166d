/*
 * Implementation of CompletionHandle that declares no members of its own.
 */
package androidx.lifecycle;

import completion.CompletionHandle;

public final class q_2 implements CompletionHandle {
}
