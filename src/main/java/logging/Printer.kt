package logging

/**
 * Hands each log line to every adapter added.
 */
object Printer {
    private val adapters = mutableListOf<AndroidLogAdapter>()

    fun addAdapter(adapter: AndroidLogAdapter) {
        adapters.add(adapter)
    }

    fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        adapters.forEach { it.log(priority, tag, message, throwable) }
    }
}
