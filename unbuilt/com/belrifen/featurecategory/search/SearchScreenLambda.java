/*
 * Captures every argument the search screen needs and, when invoked with a composer and change
 * flags, passes them unchanged, in constructor order, to SearchScreenKt.searchScreen and returns
 * its result.
 */
package com.belrifen.featurecategory.search;

import A2.a_2;
import A2.l_2;
import A2.p_2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import state.UiState;

/**
 * Wrapper lambda for SearchScreen composable.
 */
public final class SearchScreenLambda implements p_2 {
    public final String title;
    public final LazyListState listState;
    public final UiState uiState;
    public final l_2 onItemClick;
    public final p_2 content;
    public final a_2 onBack;
    public final a_2 onSearch;
    public final a_2 onClear;
    public final boolean enabled;
    public final l_2 onRetry;
    public final int count;

    /**
     * Stores each argument exactly as given, with no null or range checks, so count and enabled
     * reach searchScreen unaltered.
     */
    public SearchScreenLambda(String title, LazyListState listState, UiState uiState, l_2 onItemClick, p_2 content, a_2 onBack, a_2 onSearch, a_2 onClear, boolean enabled, l_2 onRetry, int count) {
        this.title = title;
        this.listState = listState;
        this.uiState = uiState;
        this.onItemClick = onItemClick;
        this.content = content;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.enabled = enabled;
        this.onRetry = onRetry;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are cast directly to Integer rather than read through Number, so any other
        // boxed numeric type fails here with ClassCastException before searchScreen runs.
        return SearchScreenKt.searchScreen(title, listState, uiState, onItemClick, content, onBack, onSearch, onClear, enabled, onRetry, count, (Composer) composer, (Integer) changed);
    }

}
