package com.valrevo.retrofit

/**
 * The write timeout, in seconds, of one ApiService call (a large upload, say).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(val writeTimeout: Int)
