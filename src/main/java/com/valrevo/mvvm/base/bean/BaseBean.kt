package com.valrevo.mvvm.base.bean

/** Marks a bean that a list shows as a row. */
interface BaseBean
