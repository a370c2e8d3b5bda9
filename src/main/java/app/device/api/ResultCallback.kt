/*
 * Generic callback that delivers either a typed result or a failure.
 */
package app.device.api

interface ResultCallback<T> {

    fun onSuccess(result: T)

    fun onFailure(error: Throwable)

}
