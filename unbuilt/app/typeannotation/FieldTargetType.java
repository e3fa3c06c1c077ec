/*
 * Documented annotation without elements, applicable to type uses and type parameters, retained at
 * runtime under TypeUseMarker.
 */
package app.typeannotation;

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
public @interface FieldTargetType {
}
