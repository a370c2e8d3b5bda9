package logging

/**
 * How log lines are printed: the tag, whether the thread is named, and how many calling methods
 * (methodCount, skipping methodOffset frames) follow each line.
 */
class LogConfig private constructor(builder: Builder) {
    val tag: String = builder.tag
    val methodCount: Int = builder.methodCount
    val methodOffset: Int = builder.methodOffset
    val showThreadInfo: Boolean = builder.showThreadInfo

    class Builder {
        internal var tag = "Logger"
        internal var methodCount = 2
        internal var methodOffset = 0
        internal var showThreadInfo = true

        fun tag(tag: String) = apply { this.tag = tag }
        fun methodCount(count: Int) = apply { methodCount = count }
        fun methodOffset(offset: Int) = apply { methodOffset = offset }
        fun showThreadInfo(show: Boolean) = apply { showThreadInfo = show }
        fun build() = LogConfig(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
