package com.valrevo.main.bean

/**
 * The home screen data (getHomeData). No caller reads or sets its fields yet.
 */
class HomeRespData
