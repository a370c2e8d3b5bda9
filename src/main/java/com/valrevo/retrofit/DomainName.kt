package com.valrevo.retrofit

/**
 * Sends an ApiService call to the host the session names under this domain.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DomainName(val value: String)
