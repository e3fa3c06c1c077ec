package com.belrifen.moajanat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startShowsTheFiveSeededCategories() {
        AppRunner.settings()
        AppRunner.launch()
        val names = listOf("المعجنات", "حلويات سريعة", "أكلات عربية", "البيتزا", "السلطات")
        compose.waitForText(names[0])
        names.forEach { compose.onNodeWithText(it).assertExists() }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppRunner.server
        }
    }
}
