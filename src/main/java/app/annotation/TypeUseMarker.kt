/*
 * Binary-retained marker annotation that leaves its targets at the Kotlin default.
 */
package app.annotation

@Retention(AnnotationRetention.BINARY)
annotation class TypeUseMarker
