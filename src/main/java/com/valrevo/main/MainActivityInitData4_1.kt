package com.valrevo.main

/**
 * Empty body: invoking this callback has no effect at all.
 */
internal object MainActivityInitData4_1 : () -> Unit {
    override fun invoke() {
    }
}
