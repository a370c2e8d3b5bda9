/*
 * Shows each ContactsInfo as a list row with its name and phone number, plus a delete icon that
 * passes the row's contact to the listener the screen supplies. onCreateViewHolder inflates the
 * row and gives the listener to the holder, which sets its click handler once. onBindViewHolder
 * fills in the text and stores the item in the holder, so the handler reports whichever contact is
 * bound at click time.
 */
package com.valrevo.device.topcontacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.deepblu.deeprio.R
import com.drakeet.multitype.ItemViewDelegate
import com.valrevo.device.topcontacts.bean.ContactsInfo
import ext.setOnClick as onClick

class ContactsListViewBinder(private val deleteListener: OnDeleteListener) :
    ItemViewDelegate<ContactsInfo, ContactsListViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.viewdelegate_top_contacts, parent, false)
        return ViewHolder(view, deleteListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContactsInfo) {
        holder.nameView.text = item.name
        holder.phoneView.text = item.phoneNum
        // The holder keeps the bound item because holders are recycled, and the click handler
        // reads this field when the tap happens rather than when the holder is created.
        holder.contactsInfo = item
    }

    class ViewHolder(itemView: View, listener: OnDeleteListener) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_contacts_name)
        val phoneView: TextView = itemView.findViewById(R.id.tv_contacts_phoneNum)
        val deleteIcon: ImageView = itemView.findViewById(R.id.iv_delete)
        var contactsInfo: ContactsInfo? = null

        init {
            deleteIcon.onClick {
                listener.onDelete(contactsInfo!!)
            }
        }
    }

    interface OnDeleteListener {
        fun onDelete(contactsInfo: ContactsInfo)
    }
}
