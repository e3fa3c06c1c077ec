/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.belrifen.moajanat;

public abstract class ComponentBaseMarker {}
