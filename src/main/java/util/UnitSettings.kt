package util

import android.content.Context

/** The weather's °C/°F choice is offered on every watch (the weather screen's unit row). */
fun isUnitEnabled(context: Context) = true
