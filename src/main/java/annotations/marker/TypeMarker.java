/*
 * Element-free type-level marker; runtime retention lets reflection find it on classes, interfaces
 * and enums, and Javadoc shows it.
 */
package annotations.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(value={ElementType.TYPE})
@Retention(value= RetentionPolicy.RUNTIME)
public @interface TypeMarker {
}
