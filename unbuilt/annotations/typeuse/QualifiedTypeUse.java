/*
 * Element-free marker for type uses and type parameters, documented and kept at run time, with
 * MethodQualifier and TypeUseMarker on its own declaration.
 */
package annotations.typeuse;

import meta.MethodQualifier;
import meta.TypeUseMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MethodQualifier
@TypeUseMarker
@Documented
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface QualifiedTypeUse {}
