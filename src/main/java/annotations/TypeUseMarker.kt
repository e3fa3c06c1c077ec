/*
 * Annotation on type usages, stored in binaries but invisible to reflection.
 */
package annotations

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseMarker
