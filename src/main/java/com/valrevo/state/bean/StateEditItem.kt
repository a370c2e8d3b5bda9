package com.valrevo.state.bean

/** The card that opens the edit-cards screen. */
class StateEditItem
