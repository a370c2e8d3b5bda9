/*
 * Shows the user's saved top contacts, lets them add one through the system contact picker, and
 * removes one after they confirm in a dialog. The view model owns the list. This screen asks it to
 * load in initData and observes its LiveData to refresh the adapter, the empty state, the count
 * and the add button. It calls addContact or deleteContact in response to picker results and
 * dialog clicks. Adding first checks the contacts permissions; if they are missing, the launcher
 * registered in initData requests them, and its callback either opens the picker or shows a
 * permission dialog. queryContact turns a picked contact's URI into a name and a phone number.
 */
package com.valrevo.device.topcontacts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityTopContactsBinding
import com.valrevo.device.topcontacts.bean.ContactsInfo
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import util.GsonUtils2
import helper.DialogHelper
import log.Logger
import util.PermissionConfig
import ext.hasPermissions
import ext.showToast
import ext.setOnClick as onClick
import ext.setInvisible as setHidden
import ext.setVisible

@AndroidEntryPoint
@Route(path = "/device_top_contacts/activity")
class TopContactsActivity : BaseActivity<TopContactsViewModel, ActivityTopContactsBinding>() {

    private val adapter = MultiTypeAdapter()
    /**
     * Created in initData through registerForActivityResult and null until then, so the click
     * handlers reach it with a safe call.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun createViewBinding(): ActivityTopContactsBinding {
        return ActivityTopContactsBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.loadContacts()
        permissionLauncher = callPermissionLauncher()
    }

    override fun initView() {
        viewBinding.toolbarTake.setBackAction {
            finish()
        }
        // The toolbar add action opens the picker only while fewer than 10 contacts are held; with
        // permission granted and 10 or more contacts, a tap does nothing.
        viewBinding.toolbarTake.setRigthAction {
            if (hasPermissions(PermissionConfig.contactsPermissions())) {
                if (viewModel?.getContacts()?.size!! < 10) {
                    //选择联系人  (运行在主线程中)
                    startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI
                        ), 0
                    )
                }
            } else {
                permissionLauncher?.launch(PermissionConfig.contactsPermissions())
            }
        }
        // The empty-state add button skips the size check, because it is visible only when the
        // list is empty.
        viewBinding.layoutNoContactsData.tvAddContacts.onClick {
            if (hasPermissions(PermissionConfig.contactsPermissions())) {
                //选择联系人  (运行在主线程中)
                startActivityForResult(
                    Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI
                    ), 0
                )
            } else {
                permissionLauncher?.launch(PermissionConfig.contactsPermissions())
            }
        }
        val itemViewDelete = object :  ContactsListViewBinder.OnDeleteListener{
            override fun onDelete(contactsInfo: ContactsInfo) {
                deleteDialog(contactsInfo)
            }
        }
        adapter.register(ContactsInfo::class.java, ContactsListViewBinder(itemViewDelete))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // Each list change rebuilds the whole screen state. With 0 contacts the empty layout shows
        // and the count is hidden; with 3, the count and the add icon show; with 10, the add icon
        // is hidden, matching the limit checked above.
        viewModel?.getContactsLiveData()?.observe(this) {
            viewBinding.layoutNoContactsData.root.setVisible(it.isEmpty())
            viewBinding.toolbarTake.setToolbarRightIcon(R.drawable.ic_add)
            viewBinding.toolbarTake.tvToolbarRight?.setVisible(it.isNotEmpty() && it.size < 10)
            viewBinding.showCountTxt.text = getString(R.string.top_contacts_count_txt, it.size)
            viewBinding.showCountTxt.setHidden(it.isEmpty())
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Reads the picked contact's display name and ID from its URI, then queries the phone data
     * table for that ID and takes the first row's number. Returns a two-element array of name then
     * number. Either value stays null when its cursor is null, and the number becomes an empty
     * string if reading it throws.
     */
    fun queryContact(uri: Uri): Array<String?> {
        var contact: String? = null
        var phoneNumber: String? = null
        val contactData: Uri = uri
        val cr = contentResolver
        //查询数据库
        val cursor = contentResolver.query(contactData, null, null, null, null)
        if (cursor != null) {
            cursor.moveToFirst()
            val nameFieldColumnIndex =
                cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
            contact = cursor.getString(nameFieldColumnIndex) //获得联系人姓名
            val ContactId =
                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            //获取联系人电话号码
            val phone = cr.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId,
                null,
                null
            )
            if (phone != null) {
                phone.moveToFirst()
                try {
                    phoneNumber =
                        phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) //获取手机号
                } catch (e: Exception) {
                    phoneNumber = ""
                }
            }
            phone?.close()/*释放资源*/
            cursor.close()
        }
        return arrayOf(contact, phoneNumber)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 4099 reopens the picker instead of reading a result; any other request that
        // returns RESULT_OK with data is treated as a picked contact.
        if (requestCode == 4099) {
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    Uri.parse("content://contacts/people")
                ), 0
            )
        } else if (resultCode == RESULT_OK && data != null) {
            val contacts: Array<String?>? = data.data?.let { queryContact(it) }
            val name: String? = contacts?.get(0)  //联系人姓名
            val phoneNumber: String? = contacts?.get(1) //联系人电话号码
            Logger.d("contacts is $name , $phoneNumber")
            // A contact is saved only when both the name and the number were read; an empty-string
            // number still passes this check.
            if (name != null && phoneNumber != null) {
                viewModel?.addContact(name, phoneNumber)
            }
        }
    }

    fun callPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        // map holds one entry per requested permission, set to true when that permission was
        // granted.
        return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            val filterOf = map.filterValues { b -> b }
            val permissionList = ArrayList<String>()
            for (next in filterOf) {
                next.key?.let { permissionList.add(it) }
            }
            // Everything counts as granted only when every entry was true, for example 2 of 2; in
            // that case the picker opens directly.
            val isPermissionGranted = permissionList.size == map.size //判断是否获取全部权限
            val permissionDenied = map.minus(permissionList).map { it.key }
            val neverAskPermissionList: List<String> = permissionDenied.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(this, it)
            }
            // Holds each denied permission, and adds again those for which the system would show a
            // rationale. The dialog is offered whenever this list is non-empty; otherwise a toast
            // is shown.
            val deniedPermissionList = permissionDenied.plus(neverAskPermissionList)//获取拒绝权限
            if (isPermissionGranted) {//获取全部权限
                startActivityForResult(
                    Intent(
                        Intent.ACTION_PICK,
                        Uri.parse("content://contacts/people")
                    ), 0
                )
            } else {
                if (deniedPermissionList.isNotEmpty()) {
                    // The dialog's first callback starts the contact picker, and its second calls
                    // openAppSettings.
                    DialogHelper.showPermissionDialog(this, { startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            Uri.parse("content://contacts/people")
                        ), 0
                    ) }, { GsonUtils2.openAppSettings(this) })
                } else {
                    showToast(R.string.permisssion_denied)
                }
            }
        }
    }

    /**
     * Asks for confirmation before removal: only the positive button asks the view model to delete
     * the contact, and the negative button does nothing.
     */
    private fun deleteDialog(contactsInfo: ContactsInfo) {
        HintDialog.newInstance()
            .setTitle(getString(R.string.top_contacts_delete_tip))
            .setMessage("")
            .setOnPositiveClickListener{
                viewModel?.deleteContact(contactsInfo)
            }
            .setOnNegativeClickListener {
            }
            .show(supportFragmentManager)
    }
}
