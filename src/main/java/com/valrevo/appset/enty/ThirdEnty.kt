package com.valrevo.appset.enty

/**
 * A third-party account bound to the user (getThirdPartyBindingInfo). No caller reads or sets its fields yet.
 */
class ThirdEnty
