/*
 * Source-only annotation without elements, limited through RestrictTo to use within the library
 * group.
 */
package app.restricted;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface TestRestricted {
}
