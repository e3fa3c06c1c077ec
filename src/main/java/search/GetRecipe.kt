package search

import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import com.belrifen.domaincategoriesrecipes.domain.repository.RecipeRepository
import kotlinx.coroutines.withContext
import core.ErrorOutputType
import core.Outcome
import com.belrifen.moajanat.DispatcherProvider

class GetRecipe(
    private val repository: RecipeRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Loads one recipe by id on the io dispatcher; anything thrown comes back as a Failure with
     * ErrorOutputType.Unknown instead of propagating.
     */
    suspend fun getRecipe(
        input: Input
    ): Outcome<Recipe> = try {
        withContext(dispatcher.io) {
            Outcome.Success(repository.getRecipe(input.recipeId))
        }
    } catch (t: Throwable) {
        Outcome.Failure(
            ErrorOutputType.UnknownError(t)
        )
    }

    data class Input(
        val recipeId: String
    )

}
