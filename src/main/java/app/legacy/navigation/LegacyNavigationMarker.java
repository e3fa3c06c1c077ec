/*
 * Deprecated marker annotation that the compiler discards, so it leaves no trace in class files.
 */
package app.legacy.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface LegacyNavigationMarker {
}
