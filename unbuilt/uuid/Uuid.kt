package uuid

import java.io.Serializable

class Uuid(
    private val mostSigBits: Long,
    private val leastSigBits: Long
) : Serializable {

    /**
     * The most significant 64 bits of this [Uuid]'s 128 bit value.
     */
    val mostSignificantBits: Long
        get() = mostSigBits

    /**
     * The least significant 64 bits of this [Uuid]'s 128 bit value.
     */
    val leastSignificantBits: Long
        get() = leastSigBits

    /**
     * Java serialization writes a SerializedUuid in place of this object; its readResolve turns it
     * back into a Uuid.
     */
    private fun writeReplace(): Any = toSerialized(this)

    /**
     * Checks this `Uuid` against the other `Uuid` for equality.
     *
     * Uuids are considered equal if both the most and least significant bits are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Uuid) {
            return false
        }
        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    /**
     * Returns the 36-character [String] representation of this [Uuid], with dashes at indices 8, 13, 18 and 23.
     */
    override fun toString(): String {
        // 36 bytes hold 32 hex digits plus 4 dashes, filled from the end towards the start.
        val data = ByteArray(36)

        // Write out the lower least significant bits of the uuid
        writeHexBytes(leastSigBits, data, 24, 6)

        // Write out the dash between the two parts of the least significant bits
        data[23] = '-'.code.toByte()
        // Write out the upper least significant bits of the uuid
        writeHexBytes(leastSigBits ushr 48, data, 19, 2)

        // Write out the dash between the least significant bits and the most significant bits
        data[18] = '-'.code.toByte()

        // Write out the lower most significant bits of the uuid
        writeHexBytes(mostSigBits, data, 14, 2)

        // Write out the dash between the last two parts of the most significant bits
        data[13] = '-'.code.toByte()

        // Write out the middle most significant bits of the uuid
        writeHexBytes(mostSigBits ushr 16, data, 9, 2)

        // Write out the next dash
        data[8] = '-'.code.toByte()

        // Write out the highest most significant bits of the uuid
        writeHexBytes(mostSigBits ushr 32, data, 0, 4)
        return data.decodeToString()
    }

    /**
     * Returns a hash code for this [Uuid]. The hash code is calculated by XOR'ing the most and least
     * significant bits of this [Uuid] and then resulting in the XOR operation of the lower and upper 32 bit pieces of
     * the result.
     */
    override fun hashCode(): Int {
        // For example, hilo 0x0000000100000002 gives 0x00000001 xor 0x00000002 = 3.
        val hilo = mostSigBits xor leastSigBits
        return (hilo shr 32).toInt() xor hilo.toInt()
    }

    companion object {
        private val NIL = Uuid(0L, 0L)
        /**
         * Both halves compare as unsigned, most significant first, so a half starting 0x8000...
         * sorts after one starting 0x7FFF....
         */
        private val COMPARATOR = Comparator<Uuid> { val1, val2 ->
            if (val1.mostSigBits == val2.mostSigBits) {
                val1.leastSigBits.toULong().compareTo(val2.leastSigBits.toULong())
            } else {
                val1.mostSigBits.toULong().compareTo(val2.mostSigBits.toULong())
            }
        }

        fun getNil(): Uuid = NIL

        fun fromLongs(mostSigBits: Long, leastSigBits: Long): Uuid {
            // All-zero bits return the one shared NIL instance rather than a new object.
            if (mostSigBits == 0L && leastSigBits == 0L) {
                return getNil()
            }
            return Uuid(mostSigBits, leastSigBits)
        }

        /**
         * Creates a [Uuid] from the string standard representation as produced by [toString].
         *
         * @param uuidString A string that specifies a [Uuid].
         * @return A [Uuid] with the specified value.
         * @throws IllegalArgumentException if uuidString does not conform to the string representation
         * produced by [toString].
         */
        @OptIn(ExperimentalStdlibApi::class)
        fun parse(uuidString: String): Uuid {
            // The length is checked first so every substring range below stays inside the string.
            if (uuidString.length != 36) {
                throw IllegalArgumentException("Expected a 36-char string in the standard uuid format.")
            }
            // The 8, 4 and 4 hex digits make 64 bits; each shl 16 makes room for the next 4-digit
            // group.
            var most = uuidString.substring(0, 8).hexToLong()
            checkDash(uuidString, 8)
            most = most shl 16
            most = most or uuidString.substring(9, 13).hexToLong()
            checkDash(uuidString, 13)
            most = most shl 16
            most = most or uuidString.substring(14, 18).hexToLong()
            checkDash(uuidString, 18)
            var least = uuidString.substring(19, 23).hexToLong()
            checkDash(uuidString, 23)
            // The 4-digit group fills the top 16 bits, above the 12-digit (48-bit) tail.
            least = least shl 48
            least = least or uuidString.substring(24, 36).hexToLong()
            return fromLongs(most, least)
        }
    }
}
