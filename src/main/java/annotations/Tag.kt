/*
 * Repeatable class annotation, kept only in source and dropped at compilation.
 */
package annotations

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class Tag
