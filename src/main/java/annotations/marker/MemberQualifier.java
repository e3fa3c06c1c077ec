/*
 * Element-free marker that methods, constructors and fields can carry; runtime retention keeps it
 * visible to reflection, and Javadoc lists it.
 */
package annotations.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(value={ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.FIELD})
@Retention(value= RetentionPolicy.RUNTIME)
public @interface MemberQualifier {
}
