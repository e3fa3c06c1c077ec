package search

import com.belrifen.domaincategoriesrecipes.domain.repository.FavoriteRecipesRepository
import kotlinx.coroutines.withContext
import core.ErrorOutputType
import core.Outcome
import com.belrifen.moajanat.DispatcherProvider

class GetAllFavRecipes(
    private val repository: FavoriteRecipesRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Runs the repository call on the io dispatcher; anything thrown is returned as
     * ErrorOutputType.Unknown, never rethrown.
     */
    suspend fun getAllFavRecipes() = try {
        withContext(dispatcher.io) {
            Outcome.Success(
                repository.getAllFavRecipe()
            )
        }
    } catch (t: Throwable) {
        Outcome.Failure(
            ErrorOutputType.UnknownError(t)
        )
    }
}
