/*
 * Shows the device's alarm list, keeping only alarms whose isShow is true, and switches between a
 * normal item layout and a delete layout through the editMode flag. initData observes the view
 * model's alarm list to refill the shared entities list, and asks the view model to sync alarms.
 * initView sets up the toolbar, the add button and a MultiTypeAdapter whose linker reads editMode
 * to choose a delegate. The adapter is lateinit and created in initView, so it must exist before
 * the first list reaches the observer. Adding or editing an alarm opens another screen with
 * request code 1000, and onActivityResult passes its reply to the view model.
 */
package com.valrevo.device.alarm

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityDeviceAlarmListBinding
import com.valrevo.device.AlarmEntity
import com.valrevo.frame.divider.RecycleViewDivider
import dagger.hilt.android.AndroidEntryPoint
import com.valrevo.mvvm.base.BaseActivity
import ext.setVisible
import ext.showToast

@Route(path = "/device/alarm/activity")
@AndroidEntryPoint
class AlarmListActivity : BaseActivity<AlarmListViewModel, ActivityDeviceAlarmListBinding>() {

    /**
     * Decides which delegate the linker picks, which right toolbar title is shown, and whether
     * back cancels edits or closes the screen.
     */
    private var editMode = false

    /**
     * The adapter is built on this list instance, so it is cleared and refilled in place and then
     * notified, never replaced.
     */
    private val entities = ArrayList<AlarmEntity>()
    private lateinit var adapter: MultiTypeAdapter

    override fun initData(savedInstanceState: Bundle?) {
        // Each emission rebuilds the list from scratch; a null list leaves it empty.
        viewModel?.getAlarmList()?.observe(this) { list ->
            entities.clear()
            list?.let {
                for (entity in it) {
                    if (entity.isShow) entities.add(entity)
                }
            }
            // While editing, the toolbar and add button are reapplied for the current mode, and
            // the empty-state views are updated only outside edit mode.
            if (editMode) {
                setEditMode(editMode)
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyDataSetChanged()
                updateEmptyView(entities.isEmpty())
            }
        }
        // Only a failed sync is reported here; refreshed alarms reach the screen through the
        // observer above.
        viewModel?.syncAlarms { result ->
            if (!result) {
                this.showToast(R.string.device_alarm_sync_failure
                ) // Alarm sync failed
            }
        }
    }

    /**
     * The add button is shown in both states, while the list and the edit action appear only when
     * at least one alarm is visible.
     */
    private fun updateEmptyView(empty: Boolean) {
        viewBinding.recyclerView.isVisible = !empty
        viewBinding.emptyView.isVisible = empty
        viewBinding.toolbar.tvToolbarRight?.isVisible = !empty
        viewBinding.tvAddAlarm.setVisible(true)
    }

    private fun setEditMode(editable: Boolean) {
        // Skips view updates once the activity is closing.
        if (isFinishing) {
            return
        }
        editMode = editable
        viewBinding.tvAddAlarm.isVisible = !editable
        viewBinding.toolbar.setToolbarRightTitle(if (editable) R.string.device_alarm_list_done else R.string.device_alarm_list_edit)
    }

    override fun initView() {
        viewBinding.run {
            toolbar.run {
                // While editing, back leaves edit mode and cancels the pending edits instead of
                // closing the screen.
                setBackAction {
                    if (editMode) {
                        setEditMode(!editMode)
                        viewModel?.cancelEdit()
                    } else {
                        finish()
                    }
                }
                setToolbarTitle(R.string.device_alarm_remind_title)
                setToolbarRightTitle(R.string.device_alarm_list_edit)
                // In edit mode this commits deletions and leaves edit mode only on success, so a
                // failed commit keeps the delete layout.
                setRigthAction(fun(view) {
                    if (editMode) {
                        viewModel?.commitDeletes { success ->
                            if (success) {
                                setEditMode(!editMode)
                                adapter.notifyDataSetChanged()
                            } else {
                                this@AlarmListActivity.showToast(R.string.device_alarm_delete_failure
                                )
                            }
                        }

                    } else {
                        setEditMode(!editMode)
                        adapter.notifyDataSetChanged()
                    }
                })
            }
            tvAddAlarm.setOnClickListener {
                // When the limit is reached, the toast formats the view model's maximum count into
                // the message.
                if (viewModel?.canAddAlarm() == true) {
                    ARouter.getInstance().build("/device/alarm/add/activity").navigation(this@AlarmListActivity, 1000)
                } else {
                    this@AlarmListActivity.showToast(String.format(
                            getString(R.string.toast_device_cannot_add_alarm),
                            viewModel?.getMaxAlarmCount()
                        )
                    )
                }
            }
            // Hidden until the first list arrives and updateEmptyView decides what to show.
            toolbar.tvToolbarRight?.isVisible = false
            tvAddAlarm.setVisible(false)
            adapter = MultiTypeAdapter(entities)
            recyclerView.layoutManager = LinearLayoutManager(this@AlarmListActivity)
            recyclerView.addItemDecoration(
                RecycleViewDivider(
                    this@AlarmListActivity,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.default_divider
                )
            )
            recyclerView.adapter = adapter

            val alarmDelegate = AlarmViewDelegate(object : AlarmViewDelegate.AlarmListener {
                override fun onEnable(position: Int, checked: Boolean) {
                    viewModel?.setAlarmEnabled(position, checked) { success ->
                        if (!success) {
                            this@AlarmListActivity.showToast(R.string.toast_set_error
                            )
                        }
                    }
                }

                // The alarm's sort value is sent as its id, and its time is zero-padded, so hour 7
                // and minute 5 become "07:05".
                override fun onItemClick(alarm: AlarmEntity) {
                    ARouter.getInstance().build("/device/alarm/add/activity")
                        .withInt("id", alarm.sort)
                        .withInt("repeat", alarm.repeat)
                        .withInt("type", alarm.type)
                        .withString("time", String.format("%02d:%02d", alarm.hour, alarm.minute))
                        .navigation(this@AlarmListActivity, 1000)
                }
            })
            val deleteDelegate =
                DeleteAlarmViewDelegate(object : DeleteAlarmViewDelegate.DeleteListener {
                    override fun onDeleteClick(alarm: AlarmEntity) {
                        // Uses the alarm's sort value as the key for deletion.
                        viewModel?.deleteAlarm(alarm.sort)
                    }
                })
            // In edit mode the items are shown with the delete layout
            adapter.register(AlarmEntity::class.java).to(alarmDelegate, deleteDelegate)
                .withLinker(fun(_, entity): Int {
                    // The returned index follows the order given to to(...): 0 is alarmDelegate
                    // and 1 is deleteDelegate.
                    if (editMode) {
                        return 1
                    }
                    return 0
                })
        }

    }

    override fun createViewBinding(): ActivityDeviceAlarmListBinding {
        return ActivityDeviceAlarmListBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 1000 that the add screen confirmed with RESULT_OK are
        // handled; everything else goes to the superclass.
        if (1000 == requestCode && RESULT_OK == resultCode) {
            // A missing id defaults to 0 and is treated as an update.
            val id = data?.getIntExtra("id", 0)
            val time = data?.getStringExtra("time")
            val repeat = data?.getIntExtra("repeat", 0)
            val type = data?.getIntExtra("type", 7)
            if (id != null) {
                // A non-negative id updates that alarm. A negative id, for example -1, adds a new
                // alarm instead.
                if (id >= 0) {
                    viewModel?.updateAlarm(
                        id,
                        time!!,
                        repeat!!,
                        type!!
                    ) { success ->
                        this@AlarmListActivity.showToast(if (success) R.string.toast_set_success else R.string.toast_set_error
                        )
                    }
                } else {
                    viewModel?.addAlarm(
                        time!!,
                        repeat!!,
                        type!!
                    ) { success ->
                        this@AlarmListActivity.showToast(if (success) R.string.toast_set_success else R.string.toast_set_error
                        )
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Mirrors the toolbar back action, so the system back key also leaves edit mode before
     * closing.
     */
    override fun onBackPressed() {
        if (editMode) {
            setEditMode(!editMode)
            viewModel?.cancelEdit()
        } else {
            super.onBackPressed()
        }
    }
}
