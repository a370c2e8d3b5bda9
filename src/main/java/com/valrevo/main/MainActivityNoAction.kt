package com.valrevo.main

/**
 * The Bluetooth hint's negative choice: nothing happens.
 */
internal object MainActivityNoAction : () -> Unit {
    override fun invoke() {
    }
}
