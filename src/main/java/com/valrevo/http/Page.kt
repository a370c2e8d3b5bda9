package com.valrevo.http

/**
 * One page of a list the server pages through.
 */
data class Page<T>(var list: List<T>? = null)
