/*
 * Singleton Compose lambda that renders the fixed title text "Search Recipes"; the untyped invoke
 * casts the composer, reads the change flags with Number.intValue and calls the typed invoke.
 */
package com.belrifen.featurecategory.search;

import A2.p_2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import g2.f0_2;

final class SearchTitleComposable implements p_2 {

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return f0_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer it, int $changed) {
        // Uses the same skip test as the banner lambda: flags masked with 0xB equal to 2 plus a
        // skipping composer leave the earlier title in place.
        if (($changed & 0xB) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            // Only the text is set; every other Text argument here is null, zero or false.
            TextKt.Text__4IGK_g("Search Recipes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131070);
        }
    }

    public static final SearchTitleComposable INSTANCE = new SearchTitleComposable();
}
