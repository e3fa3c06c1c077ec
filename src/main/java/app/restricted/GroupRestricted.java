/*
 * Marker annotation kept only in source and discarded at compile time, itself restricted to
 * library-group scope.
 */
package app.restricted;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface GroupRestricted {
}
