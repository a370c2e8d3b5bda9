/*
 * A screen that can show or hide its loading indicator; show defaults to true.
 */
package mvvm

interface LoadingView {
    fun showLoading(show: Boolean = true)
}
