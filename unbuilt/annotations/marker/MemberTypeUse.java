/*
 * Element-free, documented runtime marker for type uses and type parameters, itself annotated with
 * the MemberMarker and TypeUseMarker meta-annotations from the meta package.
 */
package annotations.marker;

import meta.TypeUseMarker;
import meta.MemberMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MemberMarker
@Documented
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@TypeUseMarker
public @interface MemberTypeUse {
}
