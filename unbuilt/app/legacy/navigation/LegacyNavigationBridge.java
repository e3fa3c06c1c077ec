/*
 * Deprecated interface that declares no members beyond those it inherits from b_2.
 */
package app.legacy.navigation;

@Deprecated
public interface LegacyNavigationBridge extends com.google.android.material.navigation.b_2 {
}
