/*
 * Binary-retained marker annotation whose @Target is given with no targets.
 */
package app.annotation

@Retention(AnnotationRetention.BINARY)
@Target()
annotation class TypeHint
