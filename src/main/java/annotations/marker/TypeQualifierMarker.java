/*
 * Marker for type declarations only, carrying no values, documented and retained so
 * isAnnotationPresent can see it at run time.
 */
package annotations.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeQualifierMarker {}
