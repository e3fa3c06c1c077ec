/*
 * Toggles a recipe's favorite flag through the favorites repository, running the write on the io
 * dispatcher and wrapping either the returned Int or any throwable in an Outcome.
 */
package search

import com.belrifen.domaincategoriesrecipes.domain.repository.FavoriteRecipesRepository
import kotlinx.coroutines.withContext
import core.ErrorOutputType
import core.Outcome
import com.belrifen.moajanat.DispatcherProvider

class ChangeRecipeFavorite(
    private val repository: FavoriteRecipesRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Stores true as 1 and false as 0, and returns the repository's Int result; anything thrown
     * becomes a Failure holding ErrorOutputType.Unknown.
     */
    suspend fun changeRecipeFav(
        input: Input
    ): Outcome<Int> = try {
        // The repository call leaves the caller's dispatcher here, and anything it throws
        // propagates out of withContext to the surrounding catch.
        withContext(dispatcher.io) {
            Outcome.Success(
                repository.changeRecipeFav(
                    input.recipeId,
                    (if (input.isFav) 1 else 0)
                )
            )
        }
    } catch (t: Throwable) {
        // Catching Throwable also turns coroutine cancellation into a Failure.
        Outcome.Failure(
            ErrorOutputType.UnknownError(t)
        )
    }

    data class Input(
        val recipeId: String,
        val isFav: Boolean
    )
}
