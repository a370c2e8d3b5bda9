/*
 * Accepts an integer download result as a callback and ignores it.
 */
package com.valrevo.device

/**
 * agps下载回调
 */
object AgpsDownloadCallback : (Int) -> Unit {
    override fun invoke(result: Int) {
        // Intentionally empty.
    }
}
