/*
 * Failure is an Outcome<Nothing>, so covariance lets it stand for any Outcome<T>.
 */
package core

/**
 * Result of a use case: the data, or the error it failed with.
 */
sealed class Outcome<out T> {
    data class Success<out T>(val data: T) : Outcome<T>()
    data class Failure(val error: ErrorOutputType) : Outcome<Nothing>()
}
