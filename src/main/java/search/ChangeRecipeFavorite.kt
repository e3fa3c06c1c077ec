package search

import repositories.FavoriteRepository
import kotlinx.coroutines.withContext
import results.AppError
import results.Outcome
import dispatchers.DispatcherProvider

class ChangeRecipeFavorite(
    private val repository: FavoriteRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Stores true as 1 and false as 0, and returns the repository's Int result; anything thrown
     * becomes a Failure holding AppError.Unknown.
     */
    suspend fun changeRecipeFav(
        input: Input
    ): Outcome<Int> = try {
        withContext(dispatcher.io()) {
            Outcome.Success(
                repository.changeRecipeFav(
                    input.recipeId,
                    (if (input.isFav) 1 else 0)
                )
            )
        }
    } catch (t: Throwable) {
        Outcome.Failure(
            AppError.Unknown(t)
        )
    }

    data class Input(
        val recipeId: String,
        val isFav: Boolean
    )
}
