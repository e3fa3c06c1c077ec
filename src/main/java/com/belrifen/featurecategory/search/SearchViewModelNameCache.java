package com.belrifen.featurecategory.search;

/**
 * Fully qualified class name of the search view model.
 */
public abstract class SearchViewModelNameCache {
    /**
     * Must match SearchViewModelNameHolder's value and the real class name.
     */
    public static String viewModelClassName = "com.belrifen.featurecategory.search.SearchViewModel";
}
