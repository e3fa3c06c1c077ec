package search

import repositories.CategoryRepository
import kotlinx.coroutines.withContext
import results.AppError
import results.Outcome
import dispatchers.DispatcherProvider

class GetAllCategories(
    private val repository: CategoryRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Runs the repository call on the io dispatcher; anything thrown is returned as
     * AppError.Unknown, never rethrown.
     */
    suspend fun getAllCategories() = try {
        withContext(dispatcher.io()) {
            Outcome.Success(
                repository.getAllCategory()
            )
        }
    } catch (t: Throwable) {
        Outcome.Failure(
            AppError.Unknown(t)
        )
    }
}
