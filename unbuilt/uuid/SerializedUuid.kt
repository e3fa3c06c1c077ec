/*
 * Serialization proxy for Uuid that writes and reads the two 64-bit halves as longs, most
 * significant first. After reading, readResolve turns the object back into a Uuid through
 * fromLongs.
 */
package uuid

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

@Suppress("unused")
internal class SerializedUuid : Externalizable {
    private var mostSigBits: Long = 0
    private var leastSigBits: Long = 0

    constructor(mostSigBits: Long, leastSigBits: Long) {
        this.mostSigBits = mostSigBits
        this.leastSigBits = leastSigBits
    }

    // For Externalizable
    constructor() : super()

    /**
     * Java serialization calls this after readExternal. An all-zero value resolves to the shared
     * nil Uuid.
     */
    private fun readResolve(): Any = Uuid.fromLongs(mostSigBits, leastSigBits)

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        // Reads in the same order writeExternal writes.
        mostSigBits = input.readLong()
        leastSigBits = input.readLong()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSigBits)
        output.writeLong(leastSigBits)
    }

    companion object {
        private const val serialVersionUID = 0L
    }

}
