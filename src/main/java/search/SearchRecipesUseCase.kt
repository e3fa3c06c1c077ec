package search

import data.RecipeRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import result.DataError
import result.DataResult

class SearchRecipesUseCase(
    private val repository: RecipeRepository,
    private val dispatcher: DispatcherProvider
) {

    /**
     * Any throwable from the search, including one thrown on the io dispatcher, comes back as a
     * Failure wrapping it instead of propagating.
     */
    suspend fun searchRecipes(input: Input) =
        try {
            // The repository call always runs on dispatcher.io, whatever context the caller uses.
            val recipes = withContext(dispatcher.io) {
                repository.searchRecipesList(
                    input.keyword,
                    input.page
                )
            }
            DataResult.Success(recipes)
        } catch (t: Throwable) {
            DataResult.Failure(DataError.Unexpected(t))
        }

    data class Input(
        val keyword: String,
        val page: Int
    )
}
