package search

import repositories.RecipeRepository
import kotlinx.coroutines.withContext
import results.AppError
import results.Outcome
import dispatchers.DispatcherProvider

class GetAllRecipes(
    private val repository: RecipeRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Passes category id and page to the repository unchecked, so any range rules are the
     * repository's; anything thrown becomes AppError.Unknown.
     */
    suspend fun getAllRecipes(
        input: Input
    ) = try {
        withContext(dispatcher.io()) {
            Outcome.Success(
                repository.getAllRecipe(
                    input.categoryId,
                    input.page
                )
            )
        }
    } catch (t: Throwable) {
        Outcome.Failure(
            AppError.Unknown(t)
        )
    }


    data class Input(
        val categoryId: String,
        val page: Int
    )
}
