package app.delegate

import kotlin.reflect.KProperty

/**
 * A property delegate is a base type for delegate to be able to
 * intercept accesses.
 */
public interface PropertyDelegate<in T, out V> : Delegated<T, V> {
  /**
   * Gets the value of the property for the given object.
   *
   * @return the property value.
   */
  public operator fun getValue(thisRef: Any?, property: KProperty<*>): V
}
