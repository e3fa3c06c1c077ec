/*
 * Runs a paged keyword recipe search and wraps the result as an Outcome. The repository call runs
 * on the IO dispatcher, and any error it throws becomes an UnknownError failure.
 */
package search

import com.belrifen.domaincategoriesrecipes.domain.repository.RecipeRepository
import com.belrifen.moajanat.DispatcherProvider
import kotlinx.coroutines.withContext
import core.ErrorOutputType
import core.Outcome

class SearchRecipesUseCase(
    private val repository: RecipeRepository,
    private val dispatcher: DispatcherProvider
) {

    suspend fun searchRecipes(input: Input) =
        try {
            // withContext runs the repository call on the IO dispatcher, and the caller resumes
            // with its result afterwards.
            val recipes = withContext(dispatcher.io) {
                repository.searchRecipesList(
                    input.keyword,
                    input.page
                )
            }
            Outcome.Success(recipes)
        } catch (t: Throwable) {
            Outcome.Failure(ErrorOutputType.UnknownError(t))
        }

    data class Input(
        val keyword: String,
        val page: Int
    )
}
