package com.valrevo.mvvm.base.http

/**
 * A server answer whose code is not a success: errorCode is that code, message the server's text
 * for the user.
 */
class ApiException(val errorCode: Int, message: String?) : Exception(message)
