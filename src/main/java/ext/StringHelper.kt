package ext

object StringHelper {
    /**
     * The length of a text as it is shown: a character beyond Latin-1 (Chinese, Japanese...)
     * counts twice, any other once.
     */
    fun getLength(text: String): Int = text.sumOf { if (it.code > 0xFF) 2 else 1 }
}
