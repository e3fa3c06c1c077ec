package search

import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import repositories.RecipeRepository
import kotlinx.coroutines.withContext
import results.AppError
import results.Outcome
import dispatchers.DispatcherProvider

class GetRecipe(
    private val repository: RecipeRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Loads one recipe by id on the io dispatcher; anything thrown comes back as a Failure with
     * AppError.Unknown instead of propagating.
     */
    suspend fun getRecipe(
        input: Input
    ): Outcome<Recipe> = try {
        withContext(dispatcher.io()) {
            Outcome.Success(repository.getRecipe(input.recipeId))
        }
    } catch (t: Throwable) {
        Outcome.Failure(
            AppError.Unknown(t)
        )
    }

    data class Input(
        val recipeId: String
    )

}
