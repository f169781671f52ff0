package random

import java.io.Serializable

/**
 * A xorshift-based [BaseRandom] implementation.
 *
 * It is unsuitable for cryptographic or security applications.
 *
 * [XorShiftRandom] is serializable.
 *
 * @param seed0 first part of the seed
 * @param seed1 second part of the seed
 */
public class XorShiftRandom(
    seed0: Int,
    seed1: Int,
) : BaseRandom(), Serializable {

    // Five words of xorshift state plus a Weyl sequence counter
    private var state0: Int = seed0
    private var state1: Int = seed1
    private var state2: Int = 0
    private var state3: Int = 0
    private var state4: Int = seed0.inv()
    /**
     * state5 is the Weyl counter and starts from mixed bits of both seeds.
     */
    private var state5: Int = seed0 shl 10 xor (seed1 ushr 4)

    init {
        require(seed0 or seed1 or 0 or 0 or state4 != 0) {
            "Initial state must have at least one non-zero element."
        }

        // Discard the first outputs to mix the seed
        repeat(64) {
            nextInt()
        }
    }

    /**
     * Keeps the top bitCount bits of nextInt(). The mask makes bitCount 0 return 0.
     */
    override fun nextBits(bitCount: Int): Int =
        (nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    /**
     * Each call moves state1..state4 down one word and writes a new state4. state5 grows by
     * 362437, wrapping on overflow, and is added to the output.
     */
    override fun nextInt(): Int {
        val t = state0 xor (state0 ushr 2)
        state0 = state1
        state1 = state2
        state2 = state3
        val v = state4
        state3 = v
        state4 = t xor (t shl 1) xor v xor (v shl 4)
        state5 += 362437
        return state4 + (state5)
    }
}
