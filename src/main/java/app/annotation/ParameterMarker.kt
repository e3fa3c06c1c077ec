package app.annotation

/**
 * Tag for callable parameters
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ParameterMarker
