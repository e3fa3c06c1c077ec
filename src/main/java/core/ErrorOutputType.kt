/*
 * Only UnknownError keeps the throwable. The other two cases are singletons that carry no data.
 */
package core

/**
 * Why a use case failed: no connection, a timeout, or anything else.
 */
sealed class ErrorOutputType {
    object NoInternet : ErrorOutputType()
    object Timeout : ErrorOutputType()
    data class UnknownError(val throwable: Throwable) : ErrorOutputType()
}
