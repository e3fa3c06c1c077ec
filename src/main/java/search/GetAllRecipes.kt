package search

import com.belrifen.domaincategoriesrecipes.domain.repository.RecipeRepository
import kotlinx.coroutines.withContext
import core.ErrorOutputType
import core.Outcome
import com.belrifen.moajanat.DispatcherProvider

class GetAllRecipes(
    private val repository: RecipeRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Passes category id and page to the repository unchecked, so any range rules are the
     * repository's; anything thrown becomes ErrorOutputType.Unknown.
     */
    suspend fun getAllRecipes(
        input: Input
    ) = try {
        withContext(dispatcher.io) {
            Outcome.Success(
                repository.getAllRecipe(
                    input.categoryId,
                    input.page
                )
            )
        }
    } catch (t: Throwable) {
        Outcome.Failure(
            ErrorOutputType.UnknownError(t)
        )
    }


    data class Input(
        val categoryId: String,
        val page: Int
    )
}
