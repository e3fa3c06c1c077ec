/*
 * Annotation on type usages that exists only in source, dropped when compiled.
 */
package annotations

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseSourceMarker
