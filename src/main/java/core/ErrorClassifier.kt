/*
 * Sorts a throwable into a network failure or a timeout by its type. Only the throwable itself is
 * checked, never its cause, and anything else returns false from both methods.
 */
package core

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Tells a failed network call apart from a timed-out one.
 */
object ErrorClassifier {
    fun isNetworkError(throwable: Throwable): Boolean =
        throwable is UnknownHostException || throwable is ConnectException || throwable is NoRouteToHostException

    /**
     * SocketTimeoutException extends InterruptedIOException, so socket read and connect timeouts
     * count here.
     */
    fun isTimeoutError(throwable: Throwable): Boolean =
        throwable is InterruptedIOException || throwable is TimeoutCancellationException
}
