package com.valrevo.mvvm.base.livedata

/**
 * The load status a view model posts for its screen: 1 is loaded, anything else failed.
 */
class StatusEvent : SingleLiveEvent<Int>() {
    interface Observer : androidx.lifecycle.Observer<Int>

    /** A screen's answer to each status its view model posts. */
    interface StatusListener {
        fun onStatusChanged(status: Int)
    }
}
