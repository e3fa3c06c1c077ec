/*
 * Backs the recipe details screen with the favorite and recipe repositories and a favorite flag.
 * Only this class can write the flag; others read it through isFavorite. logRecipeEvent sends an
 * analytics event tagged with the recipe's id and title.
 */
package com.belrifen.moajanat.ui.recipesDetails

import analytics.AnalyticsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.MoajanatApp
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.Recipe
import repositories.FavoriteRecipesRepository
import repositories.RecipesRepository

class RecipeDetailsViewModel(
    val favoriteRecipesRepository: FavoriteRecipesRepository,
    val recipesRepository: RecipesRepository
) : BaseViewModel() {

    /**
     * Created with no value, so observers receive nothing until it is first set.
     */
    private val _isFavorite: MutableLiveData<Boolean> = MutableLiveData()
    val isFavorite: LiveData<Boolean> = _isFavorite

    companion object {
        @JvmStatic
        fun logRecipeEvent(viewModel: RecipeDetailsViewModel, event: String, recipe: Recipe) {
            // Two params are sent: a recipe whose id is 7 and whose title is Basbousa gives
            // recipe_id=7 and recipe_name=Basbousa.
            val analyticsEvent = AnalyticsEvent(
                name = event,
                params = mapOf(
                    "recipe_id" to recipe.id,
                    "recipe_name" to recipe.title
                )
            )
            MoajanatApp.instance.sendEvent(event = analyticsEvent)
        }
    }
}
