/*
 * Documented, runtime-retained annotation whose empty target list means it cannot be applied
 * directly to anything. It carries TypeUseMarker, TypeQualifier and MemberMarker.
 */
package app.typeannotation;

import qualifiers.MemberMarker;
import qualifiers.TypeQualifier;
import qualifiers.TypeUseMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseMarker
@TypeQualifier
@MemberMarker
@Target({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodTargetType {
}
