package search.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.belrifen.featurecategory.search.SearchViewModel
import recipeslist.RecipesListViewState
import kotlinx.coroutines.flow.FlowCollector

class QueryIndexCollector(
		private val viewState: State<RecipesListViewState>,
		private val searchViewModel: SearchViewModel,
		private val queryString: MutableState<String>
) : FlowCollector<Int?>
{
	override suspend fun emit(value: Int?)
	{
		onIndexChanged(value)
	}
	
	// Requests more results once the reported index reaches the end of the list and nothing is loading.
	suspend fun onIndexChanged(index: Int?)
	{
		// Read on every emit so the latest list is compared.
		val lastIndex = viewState.value.recipes.lastIndex
		// On an empty list lastIndex is -1, so no index matches. The index is the last visible
		// item, so this fires when the last item comes into view.
		if (index != null && index == lastIndex && !viewState.value.isLoading)
		{
			searchViewModel.searchRecipes(queryString.getQuery(), true)
		}
	}
	
}
