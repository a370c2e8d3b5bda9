package com.valrevo.appset.http

/**
 * A feedback problem type (getFeedbackTypes); its id is sent back as feedback_type.
 */
data class FeedbackStyleEnty(var id: Int = 0, var typeName: String? = null) {
    /** Marked on the feedback screen; not sent. */
    @Transient
    var isSelect: Boolean = false
}
