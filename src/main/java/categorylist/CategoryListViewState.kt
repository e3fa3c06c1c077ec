/*
 * Holds the immutable state of the category list: loading, success and loaded flags, an error, and
 * the categories, which are empty by default.
 */
package categorylist

import com.belrifen.domaincategoriesrecipes.domain.models.Category
import com.belrifen.domainsettings.presentation.ScreenState

data class CategoryListViewState(
    val isLoading: Boolean = false,
    val error: ScreenState = ScreenState.NoError,
    val isSuccess: Boolean = false,
    val isLoaded: Boolean = false,
    val categories: List<Category> = emptyList(),
)
