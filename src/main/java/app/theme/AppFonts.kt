/*
 * Builds the Compose font families from bundled font resources, pairing each Font with the weight
 * it is matched against.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.belrifen.moajanat.R.font as FontResources

object AppFonts {
    private val mediumFontFamily = FontFamily(Font(FontResources.medium, weight = FontWeight.Medium))
    val regularFontFamily = FontFamily(Font(FontResources.regular, weight = FontWeight.Normal))
    /**
     * With the medium resource registered under Bold, text asking for Bold draws with the medium
     * file and Normal draws with the regular one.
     */
    val defaultFontFamily =
        FontFamily(Font(FontResources.regular), Font(FontResources.medium, FontWeight.Bold))

}
