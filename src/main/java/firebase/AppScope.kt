package firebase

/**
 * [AppScope] 是一个单例对象，用作 Firebase 相关扩展函数的接收者 (Receiver)。
 */
object AppScope
