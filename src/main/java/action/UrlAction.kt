/*
 * Wraps a url string; isAdd compares it with the shared ADD instance's url.
 */
package action

class UrlAction(val url: String) {

    fun isAdd(): Boolean {
        return UrlAction.ADD.url == url
    }

    companion object {

        @JvmStatic
        val ADD = UrlAction("add")
    }
}
