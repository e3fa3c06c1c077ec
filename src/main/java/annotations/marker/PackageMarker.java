/*
 * Element-free, documented marker placed only on package declarations, as in package-info, and
 * retained for runtime reflection.
 */
package annotations.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(value={ElementType.PACKAGE})
@Retention(value=RetentionPolicy.RUNTIME)
public @interface PackageMarker {
}
