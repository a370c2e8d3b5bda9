package com.valrevo.device.topcontacts.bean

import com.valrevo.device.IData

/**
 * The top contacts kept on the watch.
 */
class ContactsConfig(var contacts: List<ContactsInfo>?) : IData

data class ContactsInfo(var name: String = "", var phoneNum: String = "")
