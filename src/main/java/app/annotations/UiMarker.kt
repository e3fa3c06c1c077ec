/*
 * Declares an opt-in marker annotation that callers must explicitly acknowledge.
 */
package app.annotations

/**
 * Without opt-in, using marked declarations fails compilation by default.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class UiMarker
