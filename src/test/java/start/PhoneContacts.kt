package start

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.shadows.ShadowContentResolver

/**
 * The phone's contacts (the system's contacts provider, which Robolectric has not): the contacts
 * the system contact picker picks from, each with its name and one number.
 */
class PhoneContacts : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // a contact by its uri (contacts/<id>), or its numbers (data/phones, "contact_id=<id>")
        val id = if (uri.pathSegments.first() == "contacts") ContentUris.parseId(uri) else selection!!.substringAfter("=").trim().toLong()
        val (name, number) = contacts[id.toInt() - 1]
        return if (uri.pathSegments.first() == "contacts") {
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf(id, name)) }
        } else {
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf(number)) }
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        private val contacts = ArrayList<Pair<String, String>>()

        /** Puts a contact in the phone's contacts; its uri, as the picker returns it. */
        fun add(name: String, number: String): Uri {
            ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, PhoneContacts())
            contacts += name to number
            return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contacts.size.toLong())
        }
    }
}
