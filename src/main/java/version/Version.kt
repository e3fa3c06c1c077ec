/*
 * Parses a version string once into numeric parts and a text suffix, then compares other strings,
 * parsed the same way, against it.
 */
package version

/**
 * A dotted version such as "1.2.3" or "1.2beta.3": its leading numbers, trailing zeros dropped,
 * and the rest as a suffix ("beta.3").
 */
class Version(version: String) {
    private val numbers: List<Int>
    private val suffix: String

    init {
        val parsed = parse(version)
        numbers = parsed.first
        suffix = parsed.second
    }

    /**
     * True when this version is the other one or newer: the numbers decide, and the suffix only
     * when the numbers tie.
     */
    fun isAtLeast(other: String): Boolean {
        val (otherNumbers, otherSuffix) = parse(other)
        for (i in 0 until maxOf(numbers.size, otherNumbers.size)) {
            val compared = numbers.getOrElse(i) { 0 }.compareTo(otherNumbers.getOrElse(i) { 0 })
            if (compared != 0) return compared > 0
        }
        // Suffixes compare as strings, so an empty suffix loses to any other: 1.2beta is at least
        // 1.2, but 1.2 is not at least 1.2beta.
        return suffix >= otherSuffix
    }

    private companion object {
        /**
         * Whitespace is removed and the text split on dots; from the first segment that is not all
         * digits on, its leading digits still count as a number and the rest joins the suffix.
         */
        fun parse(version: String): Pair<List<Int>, String> {
            val numbers = ArrayList<Int>()
            val suffix = ArrayList<String>()
            // Trailing empty segments are dropped, but an inner empty one starts the suffix: 1..2
            // gives numbers [1] and suffix .2.
            for (part in version.replace("\\s".toRegex(), "").split('.').dropLastWhile { it.isEmpty() }) {
                if (suffix.isEmpty() && part.isNotEmpty() && part.all { it.isDigit() }) {
                    // toIntOrNull returns null when the digits overflow Int, so such a part counts
                    // as Int.MAX_VALUE.
                    numbers.add(part.toIntOrNull() ?: Int.MAX_VALUE)
                } else if (suffix.isEmpty()) {
                    val digits = part.takeWhile { it.isDigit() }
                    if (digits.isNotEmpty()) numbers.add(digits.toIntOrNull() ?: Int.MAX_VALUE)
                    suffix.add(part.substring(digits.length))
                } else {
                    suffix.add(part)
                }
            }
            // So 1.0.0 parses to [1], the same as 1, and the two compare as equal.
            while (numbers.lastOrNull() == 0) numbers.removeAt(numbers.size - 1)
            return numbers to suffix.joinToString(".")
        }
    }
}
