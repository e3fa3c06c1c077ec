package recipeslist

import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import org.junit.Assert.assertEquals
import org.junit.Test

class MergeAdsTest {
    private fun recipes(count: Int) = (1..count).map { Recipe("$it", "r$it", "", "", "0", false, "1", "c") }

    private fun adPositions(numberOfAds: Int, recipeCount: Int) =
        mergeAds(numberOfAds, recipes(recipeCount)).withIndex().filter { it.value is RecipeItem.Ad }.map { it.index }

    @Test
    fun adsSpreadEvenlyFromPositionThree() {
        assertEquals(listOf(3, 9), adPositions(2, 20))
        assertEquals(emptyList<Int>(), adPositions(0, 20))
    }

    @Test
    fun wideGapsFallBackToTenAndAdsPastTheEndAreDropped() {
        assertEquals(listOf(3, 13, 23), adPositions(3, 100))
        assertEquals(emptyList<Int>(), adPositions(2, 3))
    }
}
