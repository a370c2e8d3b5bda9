package com.valrevo.mvvm.base.bean

/**
 * What the server answers to every ApiService call: a code (200: success), a message for the user
 * and the data.
 */
data class BaseResponse<T>(val code: Int = 0, val message: String? = null, val data: T? = null) {
    val isSuccess: Boolean
        get() = code == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}
