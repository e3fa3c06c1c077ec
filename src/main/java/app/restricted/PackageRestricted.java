/*
 * Marker annotation visible only in source, whose own use is limited to the library group scope.
 */
package app.restricted;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface PackageRestricted {
}
