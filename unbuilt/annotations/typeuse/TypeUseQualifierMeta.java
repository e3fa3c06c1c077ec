/*
 * Documented marker without elements, usable on type uses and type parameters and retained at run
 * time; its declaration carries TypeUseMarker, FieldQualifier and TypeQualifier meta-annotations.
 */
package annotations.typeuse;

import meta.TypeUseMarker;
import meta.FieldQualifier;
import meta.TypeQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseMarker
@FieldQualifier
@TypeQualifier
@Documented
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface TypeUseQualifierMeta {}
