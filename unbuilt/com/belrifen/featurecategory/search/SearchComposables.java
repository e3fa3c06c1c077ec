package com.belrifen.featurecategory.search;

import A2.p_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda wrappers for Search screens.
 */
public final class SearchComposables {

    /**
     * Composable lambda for banner ad.
     */
    public final p_2 getBannerAdLambda() {
        return bannerAdLambda;
    }

    /**
     * Composable lambda for search title.
     */
    public final p_2 getSearchTitleLambda() {
        return searchTitleLambda;
    }

    /**
     * Single shared instance; all state lives in the static fields below.
     */
    public static final SearchComposables INSTANCE = new SearchComposables();

    /**
     * Built once when the class loads, so every caller shares this instance and its key.
     */
    public static p_2 bannerAdLambda = ComposableLambdaKt.composableLambdaInstance(1873998998, false, BannerAdComposable.INSTANCE);

    public static p_2 searchTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1571949662, false, SearchTitleComposable.INSTANCE);
}
