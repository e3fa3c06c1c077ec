/*
 * Abstract class whose only member is a static initialize() method with no body.
 */
package com.belrifen.moajanat;

public abstract class ComponentMarkerH {
  // Intentionally empty.
  public static void initialize() {}
}
