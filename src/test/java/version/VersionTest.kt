package version

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionTest {
    @Test
    fun numbersCompareAsNumbersAndTrailingZerosDoNotCount() {
        assertTrue(Version("1.10").isAtLeast("1.9"))
        assertFalse(Version("1.9").isAtLeast("1.10"))
        assertTrue(Version("1.0.0").isAtLeast("1"))
        assertTrue(Version("1").isAtLeast("1.0.0"))
        assertFalse(Version("1.0").isAtLeast("1.0.1"))
    }

    @Test
    fun theSuffixDecidesOnlyWhenTheNumbersTie() {
        assertTrue(Version("1.2beta").isAtLeast("1.2alpha"))
        assertFalse(Version("1.2alpha").isAtLeast("1.2beta"))
        assertTrue(Version("1.3alpha").isAtLeast("1.2beta"))
        assertTrue(Version("1.2beta.3").isAtLeast("1.2 beta.3"))
    }
}
