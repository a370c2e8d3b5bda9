package com.valrevo.mvvm.base

/**
 * A model's own clean-up, run when the view model that owns it goes away.
 */
interface IModel {
    fun onDestroy()
}
