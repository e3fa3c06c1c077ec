/*
 * Documented annotation, retained at runtime, for type uses and type parameters. Its
 * meta-annotation is ParameterQualifier rather than TypeUseMarker.
 */
package app.typeannotation;

import qualifiers.ParameterQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParameterQualifier
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassTargetType {
}
