/*
 * Memberless annotation dropped after compilation and marked RestrictTo with library-group scope.
 */
package app.restricted;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface SubclassRestricted {
}
