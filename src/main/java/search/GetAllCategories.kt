package search

import com.belrifen.domaincategoriesrecipes.domain.repository.CategoryRepository
import kotlinx.coroutines.withContext
import core.ErrorOutputType
import core.Outcome
import com.belrifen.moajanat.DispatcherProvider

class GetAllCategories(
    private val repository: CategoryRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Runs the repository call on the io dispatcher; anything thrown is returned as
     * ErrorOutputType.Unknown, never rethrown.
     */
    suspend fun getAllCategories() = try {
        withContext(dispatcher.io) {
            Outcome.Success(
                repository.getAllCategory()
            )
        }
    } catch (t: Throwable) {
        Outcome.Failure(
            ErrorOutputType.UnknownError(t)
        )
    }
}
