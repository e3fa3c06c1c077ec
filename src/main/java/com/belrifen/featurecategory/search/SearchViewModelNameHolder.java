package com.belrifen.featurecategory.search;

/**
 * Fully qualified class name of the search view model.
 */
public abstract class SearchViewModelNameHolder {
    /**
     * A plain string, so renaming or moving the view model class leaves it stale.
     */
    public static String viewModelClassName = "com.belrifen.featurecategory.search.SearchViewModel";
}
