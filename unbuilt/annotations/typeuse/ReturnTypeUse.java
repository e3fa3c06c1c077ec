/*
 * Runtime-retained, documented type-use and type-parameter marker without elements; its
 * declaration is tagged with MemberMarker, TypeUseMarker and TypeParameterMarker from the meta
 * package.
 */
package annotations.typeuse;

import meta.TypeUseMarker;
import meta.MemberMarker;
import meta.TypeParameterMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MemberMarker
@TypeUseMarker
@TypeParameterMarker
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ReturnTypeUse {
}
