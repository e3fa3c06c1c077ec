/*
 * Memberless annotation for type uses and type parameters, documented, kept at runtime and
 * meta-annotated with TypeUseMarker.
 */
package app.typequalifier;

import qualifiers.TypeUseMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseMarker
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNullType {
}
