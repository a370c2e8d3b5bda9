/*
 * Holds a fixed first integer and a mutable second one, which defaults to zero.
 */
package app.bind.device

class IntPair(val first: Int, var second: Int = 0) {
    companion object
}
