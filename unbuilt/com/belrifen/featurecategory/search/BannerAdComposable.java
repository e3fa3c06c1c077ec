/*
 * Singleton Compose lambda that shows the banner ad view; the untyped invoke casts the composer
 * and reads the change flags through Number.intValue, then delegates to the typed invoke.
 */
package com.belrifen.featurecategory.search;

import A2.p_2;

import ads.BannerAdKt;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import g2.f0_2;

final class BannerAdComposable implements p_2 {

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return f0_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer it, int $changed) {
        // Skips only when the flags masked with 0xB equal 2 and the composer reports skipping; for
        // example flags 3 give 3 & 0xB = 3, so the banner is drawn.
        if (($changed & 0xB) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            BannerAdKt.BannerAdView(it, 0);
        }
    }

    public static final BannerAdComposable INSTANCE = new BannerAdComposable();
}
