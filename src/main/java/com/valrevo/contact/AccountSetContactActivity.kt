package com.valrevo.contact

/** Named by the contact DI only: the contact-number screen (BindContactNumberActivity) under this name. */
class AccountSetContactActivity : BindContactNumberActivity()
