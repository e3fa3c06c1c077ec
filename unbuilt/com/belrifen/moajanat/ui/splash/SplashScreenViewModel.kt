/*
 * Runs the splash screen's startup load and reports progress as a SplashState through LiveData.
 * loadData posts Loading on the IO dispatcher and fetches categories, recipes and then settings,
 * in that order. Fetched settings are cached as JSON and passed to postUpdateState, which turns
 * the result into Mandatory or Idle. If a fetch fails, the exception handler replays the cached
 * settings when there is no connection, and posts Failure for any other error.
 */
package com.belrifen.moajanat.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import buildinfo.BuildValuesProvider
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.AppSettings
import com.belrifen.domain.models.update.UpdateInfo
import com.belrifen.domain.models.update.UpdateLogic
import com.squareup.moshi.Moshi
import errors.ErrorParser
import errors.ErrorResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import repository.CategoriesRepository
import repository.RecipesRepository
import repository.SettingsRepository
import repository.SharedPreferencesHelper
import splash.RecipesExceptionHandler
import splash.SplashState

class SplashScreenViewModel(
    private val settingsRepository: SettingsRepository,
    private val errorParser: ErrorParser,
    private val updateLogic: UpdateLogic,
    private val buildValuesProvider: BuildValuesProvider,
    private val sharedPreferences: SharedPreferencesHelper,
    private val categoriesRepository: CategoriesRepository,
    private val recipesRepository: RecipesRepository,
    private val moshi: Moshi,
) : BaseViewModel() {
    /**
     * Always written with postValue, because writes come from IO-dispatcher coroutines and from
     * the exception handler.
     */
    private val mutableState = MutableLiveData<SplashState>()
    val state: LiveData<SplashState> = mutableState


    /**
     * Each call starts a new root coroutine with its own adapter and handler, and nothing cancels
     * an earlier run.
     */
    fun loadData() {
        val adapter = moshi.adapter(AppSettings::class.java)
        // Installed on the root launch, so failures thrown inside the IO child propagate up to it.
        val handler = CoroutineExceptionHandler { _, throwable ->
            val errorResult = errorParser.parse(throwable)
            println("Karim throwable $errorResult")
            when (errorResult) {
                is ErrorResult.NoConnection -> {
                    // Without a connection, fall back to the last cached settings
                    val cachedSettings = sharedPreferences.cachedSettings()
                    // If fromJson yields null, postUpdateState still posts Idle.
                    if (cachedSettings != null && cachedSettings.isNotEmpty()) {
                        val settings = adapter.fromJson(cachedSettings)
                        settingsRepository.save(settings)
                        postUpdateState(settings)
                    } else
                        mutableState.postValue(SplashState.Idle)
                }

                else -> mutableState.postValue(SplashState.Failure(errorResult))
            }
        }
        viewModelScope.launch(handler) {
            launch(Dispatchers.IO) {
                mutableState.postValue(SplashState.Loading)

                // Launched in viewModelScope rather than as a child, so its failures go to
                // RecipesExceptionHandler and never cancel the fetches below.
                async {
                    sharedPreferences.cachedRecipes()?.let {
                        if (it.isNotEmpty()) viewModelScope.launch(RecipesExceptionHandler(this@SplashScreenViewModel)) { fetchCachedRecipes(it) }
                    }
                }
                // The steps run in sequence, so a throw here skips the recipes, settings, clear
                // and save steps.
                categoriesRepository.fetch()
                // Awaiting immediately makes this equivalent to a direct sequential call.
                async { recipesRepository.fetch() }.await()
                val data = settingsRepository.fetchSettings()
                // Cleared only once every fetch has returned, so the offline fallback in the
                // handler still finds the cached settings and recipes.
                sharedPreferences.clear()

                // When fetchSettings returns null, nothing more is posted and the state stays
                // Loading.
                data?.let { settings ->
                    sharedPreferences.saveSettings(adapter.toJson(data))
                    postUpdateState(settings)


                }
            }
        }
    }

    /**
     * A null appSettings, or any UpdateInfo other than Mandatory, ends as Idle.
     */
    private fun postUpdateState(appSettings: AppSettings?) {
        if (appSettings != null) {
            val updateInfo = updateLogic.calculateUpdateInfo(appSettings)
            println("appSettings updateInfo $updateInfo")
            if (updateInfo is UpdateInfo.Mandatory)
                mutableState.postValue(SplashState.Mandatory(updateInfo))
            else
                mutableState.postValue(SplashState.Idle)
        } else
            mutableState.postValue(SplashState.Idle)
    }


}
