/*
 * Element-free marker for type uses and type parameters, documented, visible to reflection at run
 * time, and itself tagged TypeUseMarker.
 */
package annotations.typeuse;

import meta.TypeUseMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseMarker
@Documented
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseNullable {
}
