/*
 * Lists every screen change the UI can request; screens depend only on this interface, and ids
 * travel as plain strings.
 */
package app.navigation

import com.belrifen.core.util.forceupdate.model.UpdateInfo

/**
 * Moves between the app's screens.
 */
interface Navigator {
    fun navigateToForceUpdate(updateInfo: UpdateInfo)
    fun navigateToRecipesList(categoryId: String)
    fun navigateToSearch()
    fun navigateBack()
    fun navigateToFavourites()
    fun navigateToHome()
    fun navigateToRecipeDetails(recipeId: String)
}
