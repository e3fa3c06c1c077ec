/*
 * Hosts the whole Compose UI. The activity creates one NavController and a NavigatorImpl wrapping
 * it, and hands both to MainScreen.
 */
package com.belrifen.moajanat.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.navigation.MainScreen
import app.navigation.NavigatorImpl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : HiltMainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            // remember is keyed on navController, so the same NavigatorImpl survives recomposition
            // and a new one is built only if the controller changes.
            MainScreen(navController, remember(navController) { NavigatorImpl(navController) })
        }
    }
}
