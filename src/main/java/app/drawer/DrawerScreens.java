package app.drawer;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;

import java.util.List;

import kotlin.collections.v_2;

import res.DrawableRes;
import res.StringRes;

public abstract class DrawerScreens {
    /**
     * Item order here is the drawer order. Home uses a Compose vector icon, the others drawable
     * resources. Built once and shared by every getScreens caller.
     */
    private static final List<DrawerItem> screens = v_2.p(new DrawerItem[] {
        new DrawerItem("HOME_SCREEN", StringRes.home, HomeKt.getHome(Icons.INSTANCE.getDefault())),
        new DrawerItem("PRIVACY_POLICY_SCREEN", StringRes.privacyPolicy, DrawableRes.privacyPolicy),
        new DrawerItem("DONATE_SCREEN", StringRes.donate, DrawableRes.donate),
        new DrawerItem("SHARE_APP_SCREEN", StringRes.shareApp, DrawableRes.shareApp),
        new DrawerItem("RATE_APP_SCREEN", StringRes.rateApp, DrawableRes.rateApp)
    });

    public static final List<DrawerItem> getScreens() {
        return screens;
    }
}
