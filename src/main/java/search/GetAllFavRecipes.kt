package search

import repositories.FavoriteRepository
import kotlinx.coroutines.withContext
import results.AppError
import results.Outcome
import dispatchers.DispatcherProvider

class GetAllFavRecipes(
    private val repository: FavoriteRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Runs the repository call on the io dispatcher; anything thrown is returned as
     * AppError.Unknown, never rethrown.
     */
    suspend fun getAllFavRecipes() = try {
        withContext(dispatcher.io()) {
            Outcome.Success(
                repository.getAllFavRecipe()
            )
        }
    } catch (t: Throwable) {
        Outcome.Failure(
            AppError.Unknown(t)
        )
    }
}
