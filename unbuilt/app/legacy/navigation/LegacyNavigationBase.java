/*
 * Deprecated interface that declares no members beyond those it inherits from c_2.
 */
package app.legacy.navigation;

@Deprecated
public interface LegacyNavigationBase extends com.google.android.material.navigation.c_2 {
}
