package annotations

/**
 * Source retention keeps this out of class files entirely.
 */
@Retention(AnnotationRetention.SOURCE)
// Empty target list: applicable to no element
@Target()
annotation class NoTargetMarker
