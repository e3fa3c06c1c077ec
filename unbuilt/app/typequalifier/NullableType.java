/*
 * Runtime-retained, documented marker for type uses and type parameters. It is meta-annotated with
 * TypeUseMarker, FieldQualifier and TypeQualifier.
 */
package app.typequalifier;

import qualifiers.FieldQualifier;
import qualifiers.TypeQualifier;
import qualifiers.TypeUseMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseMarker
@FieldQualifier
@TypeQualifier
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NullableType {
}
