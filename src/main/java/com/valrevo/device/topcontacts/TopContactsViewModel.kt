/*
 * Keeps the watch's list of top contacts. loadContacts subscribes to the watch's Contacts data and
 * posts the list from each ContactsConfig it receives. Adding or deleting a contact builds a whole
 * new list from the current one and sends it. The LiveData takes that list only after the watch
 * confirms; a refusal shows a toast and leaves the list as it was.
 */
package com.valrevo.device.topcontacts

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.deepblu.deeprio.R
import com.valrevo.device.IData
import com.valrevo.device.topcontacts.bean.ContactsConfig
import com.valrevo.device.topcontacts.bean.ContactsInfo
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import ext.showToast
import javax.inject.Inject

/**
 * The top contacts the watch keeps: read from it, and each change sent to it whole; the list
 * shows what the watch took.
 */
class TopContactsViewModel @Inject constructor(application: Application, model: TopContactsModel) :
    BaseViewModel<TopContactsModel>(application, model) {

    private val contacts = MutableLiveData<List<ContactsInfo>>(emptyList())

    fun getContactsLiveData(): LiveData<List<ContactsInfo>> = contacts

    fun getContacts(): List<ContactsInfo> = contacts.value.orEmpty()

    /**
     * Data that is not a ContactsConfig, or that has null contacts, is ignored.
     */
    fun loadContacts() = DeviceManager.getInstance(getApplication()).subscribe(IData.Cmd.Contacts) { data ->
        (data as? ContactsConfig)?.contacts?.let { contacts.postValue(it) }
    }

    /**
     * For example, [A, B] plus C sends [A, B, C].
     */
    fun addContact(name: String, phone: String) = send(getContacts() + ContactsInfo(name, phone))

    /**
     * Removes only the first contact equal to info.
     */
    fun deleteContact(info: ContactsInfo) = send(getContacts() - info)

    private fun send(list: List<ContactsInfo>) =
        DeviceManager.getInstance(getApplication()).sendData(ContactsConfig(list)) { ok ->
            if (ok) contacts.postValue(list) else getApplication<Application>().showToast(R.string.toast_set_error)
        }
}
