/*
 * Holds the fixed, ordered list of navigation-drawer entries, built once when the class loads.
 * getScreens returns that same list instance on each call.
 */
package app.drawer;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.belrifen.moajanat.R;

public abstract class DrawerScreens {
    /**
     * Each entry pairs a route key with a string resource. The home entry takes a Compose icon,
     * and the others take drawable resource ids.
     */
    private static final List<DrawerItem> screens = CollectionsKt.listOf(new DrawerItem[] {
        new DrawerItem("HOME_SCREEN", R.string.home, HomeKt.getHome(Icons.INSTANCE.getDefault())),
        new DrawerItem("PRIVACY_POLICY_SCREEN", R.string.privacyPolicy, R.drawable.privacy_policy),
        new DrawerItem("DONATE_SCREEN", R.string.donate, R.drawable.donate),
        new DrawerItem("SHARE_APP_SCREEN", R.string.shareApp, R.drawable.share_app),
        new DrawerItem("RATE_APP_SCREEN", R.string.rateApp, R.drawable.rate_app)
    });

    public static final List<DrawerItem> getScreens() {
        return screens;
    }
}
