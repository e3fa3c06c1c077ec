// Reaches internal members of the coroutines runtime and the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.undispatched

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Starts block with receiver directly on the calling thread, with no dispatch, and routes the
 * outcome to completion: a thrown exception resumes it exceptionally, an immediate value resumes
 * it normally, and a suspension leaves the later resume to the block itself.
 */
internal fun <R, T> runUndispatchedResume(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    val actual = probeCoroutineCreated(completion)

    val value = runCatching {
        val context = actual.context
        // The coroutine's thread-context elements are installed only around the synchronous start
        // and restored in finally, whether the block returns, throws or suspends.
        val oldState = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(actual)
            block.startCoroutineUninterceptedOrReturn(receiver, actual)
        } finally {
            restoreThreadContext(context, oldState)
        }
    }.getOrElse {
        actual.resumeWithException(it)
        // Returning here stops a failed start from also reaching the normal resume below.
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actual.resume(value as T)
    }
}

/**
 * Runs block in place for a scope coroutine and returns either COROUTINE_SUSPENDED or the final
 * result. A thrown exception is wrapped as CompletedExceptionally, so makeCompletingOnce records
 * it like any other result.
 */
internal fun <T, R> runUndispatched(
    coroutine: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    val value = runCatching { block.startCoroutineUninterceptedOrReturn(receiver, coroutine) }
        .getOrElse { CompletedExceptionally(it) }
    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return when (val state = coroutine.makeCompletingOnce(value)) {
        // Children that are still running mean no result is ready yet, so the caller suspends
        // until they finish.
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}

internal fun <T, R> runUndispatchedWithTimeout(
    coroutine: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    val value = runCatching { block.startCoroutineUninterceptedOrReturn(receiver, coroutine) }
        .getOrElse { CompletedExceptionally(it) }
    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return when (val state = coroutine.makeCompletingOnce(value)) {
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> {
            val timeoutCause = state.cause
            // Only a timeout of this very coroutine is ignored; the block's own result is kept then.
            if (timeoutCause !is TimeoutCancellationException || timeoutCause.coroutine !== coroutine) {
                throw timeoutCause
            }
            // When this coroutine's own timeout fired but the block itself had failed, the block's
            // exception is thrown instead of the timeout.
            if (value is CompletedExceptionally) {
                throw value.cause
            }
            // Otherwise the block's value, as the block returned it, becomes the result despite
            // the timeout.
            value
        }

        else -> state.unboxState()
    }
}
