/*
 * Element-free type-use and type-parameter marker, documented and retained for runtime reflection,
 * whose own declaration carries the ParameterQualifier meta-annotation.
 */
package annotations.marker;

import meta.ParameterQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParameterQualifier
@Documented
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface TypeUseQualifier {
}
