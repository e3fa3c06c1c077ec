/*
 * Loads recipe pages for a category or a search keyword, can ask for native ads for each page and
 * mix them in among the recipes, and keeps favorite flags in step with storage. Each load posts
 * Loading to resultLiveData, then Success or Error. A non-empty page moves pageNumber on, so the
 * next call fetches the page after it. When settings ask for native ads, the page goes to an ad
 * loader whose listeners get this ViewModel and the page, and mergeAds posts the mixed list.
 * checkFavoriteStatus adds a page to the recipes list once all its favorite lookups are done, and
 * changeFavorite flips and saves one recipe's flag.
 */
package com.belrifen.moajanat.ui.recipesList

import android.app.Application
import android.content.Context
import android.os.RemoteException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import c4.SimplestListItem
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.Category
import com.belrifen.domain.models.MyNativeAds
import com.belrifen.domain.models.Recipe
import com.belrifen.moajanat.R
import d4.FavoriteRecipesRepository
import d4.RecipesRepository
import d4.SettingsRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import n4.AdFailedListener
import n4.NativeAdListener
import p5.d0_2
import p5.d2_2
import p5.e2_2
import p5.h_2
import p5.k_2
import p5.m3_2
import p5.m_2
import p5.w2_2
import p5.x2_2
import q3.Resource
import q6.d70
import q6.n10
import q6.xr
import q6.xy
import t3.AnalyticsEvent
import tc.u_2
import w5.b_2
import w6.MoajanatApp
import x3.ErrorParser

class RecipesListViewModel(
    private val recipesRepository: RecipesRepository,
    private val favoriteRecipesRepository: FavoriteRecipesRepository,
    private val errorParser: ErrorParser,
    private val settingsRepository: SettingsRepository,
    private val application: Application
) : BaseViewModel() {
    /**
     * Page index for the next fetch, starting at 0; it goes up by one only after a page comes back
     * non-empty, so an empty page leaves it where it is.
     */
    private val pageNumber = MutableLiveData(0)
    private val resultLiveData = MutableLiveData<Resource<List<SimplestListItem>>>()
    val result = resultLiveData
    /**
     * Starts as an empty ArrayList because checkFavoriteStatus and searchRecipesList cast it to
     * ArrayList and change that same instance in place.
     */
    private val recipesLiveData = MutableLiveData<List<SimplestListItem>>(arrayListOf())
    val recipes = recipesLiveData
    private val favoriteChangedLiveData = MutableLiveData<Pair<Int, Recipe>>()
    val favoriteChanged = favoriteChangedLiveData
    /**
     * Last search keyword; searchRecipesList compares against it to choose between starting over
     * and fetching the next page.
     */
    private var currentKeyword: String = ""

    /**
     * pos must be the index of a Recipe in the recipes list, since the success path casts the item
     * there to Recipe.
     */
    fun changeFavorite(recipe: Recipe, pos: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val isFav = !recipe.isFav
            if (isFav) {
                // The analytics event is logged before saving, so it is sent even when the save
                // fails.
                logFavoriteEvent("add_recipe_to_favorite", recipe)
            } else {
                logFavoriteEvent("remove_recipe_from_favorite", recipe)
            }
            recipe.isFav = isFav
            val updatedRecipe = favoriteRecipesRepository.setFavorite(recipe)
            // A result above 0 counts as saved; only then are the list item and the flag observers
            // updated.
            if (updatedRecipe > 0) {
                recipesLiveData.value?.get(pos)?.let { (it as Recipe).isFav = isFav }
                recipe.isFav = isFav
                favoriteChangedLiveData.postValue(Pair(pos, recipe))
            } else {
                // Nothing was saved, so the recipe keeps its stored flag.
                recipe.isFav = !isFav
            }
        }
    }

    /**
     * Each Recipe gets its own IO lookup, and the items are changed in place, so the list added
     * below holds the same objects the lookups fill in.
     */
    fun checkFavoriteStatus(list: List<SimplestListItem>) {
        val lookups = arrayListOf<Job>()
        list.forEach { item ->
            if (item is Recipe) {
                // These lookups are awaited before the list below is posted, so every flag is
                // filled in.
                lookups += launch(Dispatchers.IO) {
                    item.isFav = favoriteRecipesRepository.isFavorite(item)
                }
            }
        }
        // The page is added to the existing list instance rather than a copy, so later pages pile
        // up behind earlier ones until searchRecipesList clears it.
        val oldRecipesList = recipesLiveData.value as ArrayList<SimplestListItem>
        oldRecipesList.addAll(list)
        launch {
            lookups.joinAll()
            recipesLiveData.postValue(oldRecipesList)
        }
    }

    /**
     * Builds an ad loader for the NATIVE_ADS unit and asks for numberOfAds ads. Each
     * RemoteException while setting it up is logged and setup goes on. Any other exception falls
     * back to posting the recipes without ads.
     */
    private fun loadNativeAds(recipes: List<Recipe>, numberOfAds: Int) {
        try {
            val res = u_2<j5.e>()
            val nativeList: ArrayList<b_2> = arrayListOf()
            val context: Context = application
            val adUnitId = context.getString(R.string.NATIVE_ADS)
            val clientApi: k_2 = m_2.f.b
            val adLoaderBuilder = h_2(clientApi, context, adUnitId, xy()).d(context, false) as d0_2
            val nativeAdListener = NativeAdListener(
                nativeList,
                res,
                this,
                recipes
            )
            try {
                adLoaderBuilder.x3(n10(nativeAdListener))
            } catch (e: RemoteException) {
                d70.h("Failed to add google native ad listener", e)
            }
            val adFailedListener = AdFailedListener(
                this,
                nativeList,
                recipes
            )
            try {
                adLoaderBuilder.D3(m3_2(adFailedListener))
            } catch (e: RemoteException) {
                d70.h("Failed to set AdListener.", e)
            }
            val nativeAdOptions = l5.d_2(l5.d_2.a_2())
            try {
                adLoaderBuilder.h1(xr(nativeAdOptions))
            } catch (e: RemoteException) {
                d70.h("Failed to specify native ad options", e)
            }
            // If building fails, a loader is still made from w2_2(x2_2()), so the request step
            // below still runs.
            val adLoader: j5.e = try {
                j5.e(context, adLoaderBuilder.b())
            } catch (e: RemoteException) {
                d70.e("Failed to build AdLoader.", e)
                j5.e(context, w2_2(x2_2()))
            }
            res.w = adLoader
            val adRequestBuilder = d2_2()
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val adRequest = e2_2(adRequestBuilder)
            try {
                adLoader.c.r2(adLoader.a.a(adLoader.b, adRequest), numberOfAds)
            } catch (e: RemoteException) {
                d70.e("Failed to load ads.", e)
            }
        } catch (e: Exception) {
            // Without ads the page is shown as it is, as when ads are turned off.
            resultLiveData.postValue(Resource.Success(recipes))
        }
    }

    /**
     * Posts the recipes with the given ads mixed in, or the recipes alone when nativeAds is empty.
     */
    fun mergeAds(
        nativeAds: List<b_2>,
        recipes: List<Recipe>
    ) {
        val androidAds: ArrayList<SimplestListItem> = arrayListOf()
        androidAds.addAll(recipes)
        // The recipes are split into one more slot than there are ads. For example, 20 recipes and
        // 3 ads give 20 / 4 = 5, so ads go in at positions 3, 8 and 13 and the list ends with 23
        // items.
        var indexInterval = recipes.size / (nativeAds.size + 1)
        // Stops large pages from spreading ads too thinly. For example, 100 recipes and 2 ads give
        // 33, which drops to 10, so ads go in at positions 3 and 13.
        if (indexInterval > 20) {
            indexInterval = 10
        }
        // Ads go in from position 3 on, one every indexInterval items, while positions remain in the list
        var adIndex = 0
        var position = 3
        while (adIndex < nativeAds.size && position < androidAds.size) {
            androidAds.add(position, MyNativeAds(nativeAds[adIndex]))
            position += indexInterval
            adIndex++
        }
        resultLiveData.postValue(Resource.Success(androidAds))
    }

    /**
     * The handler sits on the outer launch. A failure in the IO child passes up to this parent, is
     * parsed, and is posted as Error.
     */
    fun loadRecipesList(category: Category) {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            val error = errorParser.parse(throwable)
            resultLiveData.postValue(Resource.Error(error))
        }
        viewModelScope.launch(errorHandler) {
            launch(Dispatchers.IO) {
                resultLiveData.postValue(Resource.Loading)
                val recipes = recipesRepository.getRecipesByCategory(
                    categoryId = category,
                    pageNumber = pageNumber.value ?: 0
                )
                // An empty page is posted as an empty Success and does not advance pageNumber, so
                // calling again asks for the same page.
                if (recipes.isNotEmpty()) {
                    val appConfig = settingsRepository.settingsLiveData().value
                    // A null adSenseConfigs or count counts as 0, so no ads are requested.
                    if (appConfig != null && (appConfig.adSenseConfigs?.numberOfNativeAds ?: 0) != 0) {
                        loadNativeAds(recipes, appConfig.adSenseConfigs?.numberOfNativeAds ?: 0)
                    } else
                        resultLiveData.postValue(Resource.Success(recipes))
                    // The page counter moves on right after the ad request starts, without waiting
                    // for the ads to arrive.
                    pageNumber.postValue((pageNumber.value ?: 0) + 1)
                } else
                    resultLiveData.postValue(Resource.Success(recipes))
            }
        }
    }

    /**
     * A new keyword starts paging over: the page goes back to 0 and the stored list is emptied.
     * Repeating the same keyword fetches the next page instead.
     */
    fun searchRecipesList(keyword: String) {
        if (currentKeyword != keyword) {
            currentKeyword = keyword
            // setValue takes effect at once, so the fetch below reads page 0. It has to be called
            // on the main thread.
            pageNumber.value = 0
            (recipesLiveData.value as ArrayList<SimplestListItem>).clear()
        }
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            val error = errorParser.parse(throwable)
            resultLiveData.postValue(Resource.Error(error))
        }
        viewModelScope.launch(errorHandler) {
            launch(Dispatchers.IO) {
                resultLiveData.postValue(Resource.Loading)
                // The keyword is trimmed for the query, but currentKeyword keeps the untrimmed
                // text, so keywords that differ only in spaces still start a new search.
                val recipes = recipesRepository.searchRecipes(
                    name = keyword.trim(),
                    pageNumber = pageNumber.value ?: 0
                )
                if (recipes.isNotEmpty()) {
                    val appConfig = settingsRepository.settingsLiveData().value
                    if (appConfig != null && (appConfig.adSenseConfigs?.numberOfNativeAds ?: 0) != 0) {
                        loadNativeAds(recipes, appConfig.adSenseConfigs?.numberOfNativeAds ?: 0)
                    } else
                        resultLiveData.postValue(Resource.Success(recipes))
                    pageNumber.postValue((pageNumber.value ?: 0) + 1)
                } else
                    resultLiveData.postValue(Resource.Success(recipes))
            }
        }
    }

    /**
     * Sends the event through the app-wide instance, with the recipe's id and title as parameters.
     */
    private fun logFavoriteEvent(
        event: String,
        recipe: Recipe
    ) {
        MoajanatApp.instance.trackEvent(
            AnalyticsEvent(
                event, mapOf(
                    "recipe_id" to recipe.id,
                    "recipe_name" to recipe.title
                )
            )
        )
    }
}
