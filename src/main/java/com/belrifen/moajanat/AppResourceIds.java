/*
 * Holds the launcher foreground drawable's resource id in a mutable public static field.
 */
package com.belrifen.moajanat;

public abstract class AppResourceIds {
    /**
     * Drawable resource id.
     */
    public static int resourceId = R.drawable.ic_launcher_foreground;
}
