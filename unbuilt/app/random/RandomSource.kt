/*
 * Abstract random source whose companion forwards every call to a platform default. nextInt(from,
 * until) derives bounded values from nextBits and nextInt.
 */
package app.random

import java.io.Serializable
import platform.Platform

public abstract class RandomSource {
  /**
   * Delegates every call to the default platform [RandomSource].
   */
  public companion object : RandomSource(), Serializable {

    private val Default: RandomSource = Platform.implementations.defaultRandom()

    private object serialVersionUID: Serializable {
      private const val serialVersionUID: Long = 0L

      private fun readResolve(): Any = RandomSource
    }

    /**
     * Serializing swaps in the nested object, whose readResolve returns the companion singleton.
     */
    private fun writeReplace(): Any = serialVersionUID

    override fun nextBits(bitCount: Int): Int = Default.nextBits(bitCount)

    override fun nextFloat(): Float = Default.nextFloat()

    override fun nextInt(): Int = Default.nextInt()

    override fun nextInt(until: Int): Int = Default.nextInt(until)

    override fun nextInt(from: Int, until: Int): Int = Default.nextInt(from, until)
  }


  public abstract fun nextBits(bitCount: Int): Int

  public abstract fun nextFloat(): Float

  public abstract fun nextInt(): Int

  public abstract fun nextInt(until: Int): Int

  public open fun nextInt(from: Int, until: Int): Int {
    checkRangeBounds(from, until)

    val n = until - from

    if (n > 0 || n == Int.MIN_VALUE) {
      val rnd = if (n and -n == n) {
        // n is a power of two
        nextBits(fastLog2(n))
      } else {
        var v: Int
        do {
          val bits = nextInt().ushr(1)
          v = bits % n
        } while (bits - v + (n - 1) < 0)
        v
      }
      return from + rnd
    } else {
      // Reached when until - from overflowed, e.g. -2 to Int.MAX_VALUE; raw ints are drawn until
      // one lands in range.
      var v: Int
      do {
        v = nextInt()
      } while (v !in from until until)
      return v
    }
  }
}
