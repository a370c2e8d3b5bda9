/*
 * Shows a grid of summary cards for steps, sport records, sleep, heart, Spo, calories, stress and
 * ValbeTor state, plus an edit card and an OtaInfo card, along with a toolbar that reports device
 * binding, connection and sync progress. Each card is one object in displayItems, which backs the
 * MultiTypeAdapter. LiveData observers and EventBus messages swap single objects in place and
 * notify that one position. Binding changes, device feature changes and card-edit results rebuild
 * or re-sort the whole list. A sync starts on pull-to-refresh or on the first resume after the
 * stored next-day time, and it ends on a sync-end LiveData event, an EventBus message or a
 * 60-second timeout.
 */
package com.valrevo.state

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.core.LogisticsCenter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.mobiwise.materialintro.shape.Focus
import co.mobiwise.materialintro.shape.FocusGravity
import co.mobiwise.materialintro.shape.ShapeType
import co.mobiwise.materialintro.view.MaterialIntroView

import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.drakeet.multitype.KotlinClassLinker
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.databinding.FragmentStateBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.OtaInfo
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.device.jallario.v2.ValbeTorViewModel_v2
import com.valrevo.editcard.bean.EditCardBean
import com.valrevo.main.MainActivity
import com.valrevo.main.MainViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseFragment
import com.valrevo.state.bean.CalorieBean
import com.valrevo.state.bean.SportRecordItem
import com.valrevo.state.bean.StateEditItem
import com.valrevo.state.bean.ValbeTorState
import com.valrevo.state.viewdelegate.CalorieItemViewBinder
import com.valrevo.state.viewdelegate.EditItemViewBinder
import com.valrevo.state.viewdelegate.FwUpdateViewBinder
import com.valrevo.state.viewdelegate.HeartrateItemViewBinder
import com.valrevo.state.viewdelegate.SleepItemViewBinder
import com.valrevo.state.viewdelegate.SpoItemViewBinder
import com.valrevo.state.viewdelegate.SportRecordItemViewBinder
import com.valrevo.state.viewdelegate.StepsItemViewBinder
import com.valrevo.state.viewdelegate.StepsItemViewBinderV2
import com.valrevo.state.viewdelegate.StressItemViewBinder
import com.valrevo.state.viewdelegate.ValbeTorStateViewBinder
import com.valrevo.user.UserViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDate

import java.util.Date

import javax.inject.Inject

import kotlin.reflect.KClass

import device.sdk.converter.SportDataConverter

import util.GsonUtils2

import event.RefreshEvent

import user.session.UserSession

import util.DateParser

import ext.setOnClick
import ext.showToast
import ext.visible

import org.greenrobot.eventbus.EventBus

import log.Logger

import listener.ItemClickListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt injects deviceStateModel; everything else is created here or taken from ViewModels. The
 * work is split across several methods: initData sets up the observers and the result launcher,
 * and initView sets up the card delegates, the layout and the first sort. onViewCreated registers
 * on EventBus, and onDestroyView removes that registration and the pending timeout.
 */
@AndroidEntryPoint
class StateFragment : BaseFragment<StateViewModel, FragmentStateBinding>() {

    /**
     * Mirrors the bound-state LiveData. startSync reads it to choose a reconnect when the device
     * is not connected.
     */
    private var isBound = false
    /**
     * Mirrors the connected-state LiveData from UserViewModel. startSync uses it to choose a full
     * data sync over a reconnect.
     */
    private var isConnected = false

    @Inject
    @JvmField
    var deviceStateModel: DeviceStateModel? = null

    /**
     * Default card objects that visibleItems and displayItems share at the start. The update
     * methods put new objects into displayItems rather than changing these, so these fields keep
     * their default contents. stressBean and valbeTorState reach the grid only through
     * visibleItems.
     */
    private val stepsBean = DBStepsBean()
    private val sportRecordItem = SportRecordItem()
    private val sleepBean = DBSleepBean()
    private val heartBean = DBHeartBean()
    private val spoBean = DBSpoBean()
    private val calorieBean = CalorieBean()
    private val stressBean = DBStressBean()
    private val valbeTorState = ValbeTorState()
    private val editItem = StateEditItem()


    /**
     * Card set used when no device is bound. Steps and sport record always come first, the init
     * block appends the types from EditCardBean.getAllTypes, and the edit card goes last.
     */
    private val visibleItems: ArrayList<Any> = arrayListOf(stepsBean, sportRecordItem)

    /**
     * The list the adapter actually shows. It starts as a fixed default set with no stress or
     * ValbeTor card. Later it is re-sorted by the ViewModel, replaced by visibleItems when
     * unbound, or edited by updateDeviceItems and the OtaInfo messages.
     */
    private val displayItems: ArrayList<Any> =
        arrayListOf(stepsBean, sportRecordItem, heartBean, calorieBean, sleepBean, spoBean, editItem)

    /**
     * The adapter is handed displayItems itself, which is why the code reads adapter.items and
     * displayItems interchangeably. Every in-place edit of displayItems must be followed by a
     * notify call, or the grid and the list disagree.
     */
    private val adapter = MultiTypeAdapter(displayItems)

    /**
     * Assigned in initData. The edit card and the ValbeTor card launch through it, so it must be
     * set before either card is clicked.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    /**
     * Loaded in initView. startRefreshAnimation does nothing while it is null.
     */
    private var refreshAnimation: Animation? = null
    /**
     * The day boundary in the units of DateParser.getCurrentTime, where 0 means not yet computed.
     * onResume compares the current time against it, and it survives recreation through the
     * "nextDay" bundle key.
     */
    private var nextDayTime = 0L
    /**
     * True while the toolbar refresh icon is spinning. startRefreshAnimation checks it so repeated
     * progress messages do not restart the rotation, and every stop path clears it.
     */
    private var isSyncing = false
    /**
     * Runs after the property initializers above, so visibleItems already holds steps and sport
     * record. Each type maps to one card, unknown types are dropped, and a repeated type adds the
     * same object again. Example: types [4, 3, 9] give steps, sport record, heart, sleep, then the
     * edit card.
     */
    init {
        val editType = EditCardBean.getAllTypes()
        editType.forEach {
            val add = when (it) {
                3 -> sleepBean
                4 -> heartBean
                5 -> spoBean
                6 -> calorieBean
                7 -> stressBean
                8 -> valbeTorState
                else -> null
            }
            add?.let {
                visibleItems.add(it)
            }
        }
        // The edit card always closes the unbound list, whatever types were returned.
        visibleItems.add(editItem)
    }

    /**
     * Restores nextDayTime from saved state, then wires every LiveData observer and registers the
     * activity-result launcher. registerForActivityResult has to be called before the fragment is
     * started, so it is not deferred to the click handlers.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A missing bundle or key leaves 0, which onResume replaces with the next day's start.
        nextDayTime = savedInstanceState?.getLong("nextDay") ?: 0
        initViewModels()
        activityLauncher = registerActivityLauncher()
    }

    /**
     * Message id for the sync timeout. The handler ignores every other id, and startSyncAnimation
     * removes earlier copies before posting a new one.
     */
    private val MSG_REFRESH_TIMEOUT = 100
    /**
     * One minute: if a sync reports no end within that time, timeoutHandler stops its spinner.
     */
    private val refreshTimeoutMillis = 60000L

    /**
     * Runs on the main looper because it touches views. It only hides and stops the refresh icon
     * and clears isSyncing; it does not cancel the sync itself. Returning false lets
     * Handler.handleMessage run as well, which does nothing for a plain Handler.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper()) { msg: Message ->
        if (msg.what == MSG_REFRESH_TIMEOUT) {
            viewBinding.toolbarRefresh.visible(false)
            isSyncing = false
            viewBinding.toolbarRefresh.clearAnimation()
        }
        false
    }

    /**
     * Triggers a sync when the fragment resumes after the day boundary. Example: nextDayTime holds
     * the next day's start and the app resumes later than that, so startSync runs and nextDayTime
     * moves on by one day. A resume before the boundary only logs.
     */
    override fun onResume() {
        super.onResume()
        val currentDateTime = DateParser.getCurrentTime()
        // The first resume without saved state fills in the boundary; comparing against 0 would
        // sync on every resume.
        if (nextDayTime == 0L) nextDayTime = DateParser.getNextDayStart()
        Logger.d("当前时间：$currentDateTime，跨天时间戳：$nextDayTime，diff：${currentDateTime - nextDayTime}")
        if (currentDateTime > nextDayTime) {
            Logger.d("跨天刷新数据")
            // startSync may only show a toast when nothing is bound, yet the boundary still
            // advances. So the check does not fire again until the next day.
            startSync()
            nextDayTime = DateParser.getNextDayStart()
        }
    }


    /**
     * Stored so that a recreated fragment keeps the same boundary instead of syncing again or
     * recomputing it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong("nextDay", nextDayTime)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so each created view registers once. This
        // means onMessageEvent only touches viewBinding while the view exists.
        EventBus.getDefault().register(this)
    }

    /**
     * Each data observer below passes its value to the matching update method, which replaces that
     * card's object in displayItems. observe(this) ties these observers to the fragment's
     * lifecycle. The ManageViewModel and MainViewModel observers use the activity as owner
     * instead.
     */
    private fun initViewModels() {
        viewModel?.getStepsData()?.observe(this) {
            updateStepsItem(it)
        }
        viewModel?.getSportRecordData()?.observe(this) {
            updateSportRecordItem(it)
        }

        viewModel?.getSleepData()?.observe(this) {
            updateSleepItem(it)
        }

        viewModel?.getHeartData()?.observe(this) {
            updateHeartItem(it)
        }

        viewModel?.getCalorieData()?.observe(this) {
            updateCalorieItem(it)
        }

        viewModel?.getSpoData()?.observe(this) {
            updateSpoItem(it)
        }

        viewModel?.getStressData()?.observe(this) {
            updateStressItem(it)
        }

        // Only caches the flag. startSync reads it on pull-to-refresh or after a day boundary.
        obtainViewModel(UserViewModel::class.java).getConnectedState().observe(this) { connected ->
            isConnected = connected
        }
        // A change in user info rebinds the steps, calorie and sport record cards and redraws the
        // avatar. The cards keep their objects; only their views are rebound.
        obtainViewModel(UserViewModel::class.java).userInfo.observe(this) {
            notifyStepsChanged()
            val index = adapter.items.indexOfFirst { item -> item is CalorieBean }
            if (index > -1) {
                adapter.notifyItemChanged(index)
            }
            val sportIndex = adapter.items.indexOfFirst { item -> item is SportRecordItem }
            if (sportIndex > -1) {
                adapter.notifyItemChanged(sportIndex)
            }
            updateAvatar()
        }
        // When bound, the toolbar shows the device name and last sync time instead of the add
        // button. When unbound, any spinner is stopped, the subtitle asks for a device, and the
        // grid is rebuilt from visibleItems before data reloads.
        viewModel?.getBoundState()?.observe(this) { enabled ->
            isBound = enabled
            viewBinding.toolbarRightButton.visible(!enabled)
            viewBinding.toolbarRightText.visible(enabled)
            viewBinding.toolbarSubTitle.visible(enabled)
            if (enabled) {
                updateSyncTimeText(false)
            } else {
                viewBinding.toolbarRefresh.visible(false)
                isSyncing = false
                viewBinding.toolbarRefresh.clearAnimation()
                viewBinding.toolbarSubTitle.text =
                    getString(R.string.state_please_add_device)
                // displayItems is emptied and refilled in place because the adapter holds this
                // exact list.
                displayItems.clear()
                displayItems.addAll(filterVisibleItems())
                adapter.notifyDataSetChanged()
                refreshData(false)
            }
            // Called for both states, but only the unbound state actually displays the intro.
            showAddDeviceIntro(enabled)
        }

        // A positive change time reloads the card data. A null value counts as 0 and is ignored.
        obtainViewModelFromOwner(requireActivity(), ManageViewModel::class.java).getDeviceChangeTime()
            .observe(requireActivity()) {
                if ((it ?: 0L) > 0L) {
                    refreshData(false)
                }
            }

        // The toolbar title drops the last "_" and everything after it, so "Band_A1" becomes
        // "Band". A name without "_" is kept whole, and a null name falls back to the app name. A
        // retry value of 1 shows the connecting text and starts the spinner.
        deviceStateModel?.deviceStateLiveData?.observe(this) {
            val name = it.name?.substringBeforeLast("_")
            viewBinding.toolbarRightText.text = name ?: getString(R.string.app_name)
            if (it.retry == 1) {
                viewBinding.toolbarSubTitle.text = getString(R.string.connecting)
                startRefreshAnimation()
            }
        }

        // Hides and stops the spinner without touching the subtitle or the stored sync time;
        // message 3 in onMessageEvent records that time.
        obtainViewModelFromOwner(requireActivity(), MainViewModel::class.java).getSyncEndEvent().observe(requireActivity()) {
            viewBinding.toolbarRefresh.visible(false)
            isSyncing = false
            viewBinding.toolbarRefresh.clearAnimation()
        }

        // A null sensor value resets the last ValbeTor card to a default state in place. A
        // non-null value is passed to calcHealthData instead.
        obtainViewModel(ValbeTorViewModel_v2::class.java).getSensor().observe(this) { data ->
            if (data == null) {
                val valbeTorState = ValbeTorState()
                val index = displayItems.indexOfLast { item -> item is ValbeTorState }
                if (index != -1) {
                    displayItems.removeAt(index)
                    displayItems.add(index, valbeTorState)
                    adapter.notifyItemChanged(index)
                }
                return@observe
            }
            obtainViewModel(ValbeTorViewModel_v2::class.java).calcHealthData(data)
        }

        // Any change in calendar dates requests today's state, using the device's current local
        // date.
        obtainViewModel(ValbeTorViewModel_v2::class.java).getCalendarDates().observe(this) {
            obtainViewModel(ValbeTorViewModel_v2::class.java)
                .getTodayState(requireContext(), LocalDate.now())
        }

        // A null state is drawn as a default ValbeTorState rather than leaving the card stale.
        obtainViewModel(ValbeTorViewModel_v2::class.java).getStateLiveData().observe(this) {
            updateValbeTorState(it ?: ValbeTorState())
        }

    }

    /**
     * A new ValbeTorState is built from the incoming type and state, so the adapter holds a
     * different object from the LiveData value. Both the first and the last matching card are
     * replaced, but only the last is notified. If there is no such card, the list is unchanged.
     */
    private fun updateValbeTorState(state: ValbeTorState) {
        val index = displayItems.indexOfFirst { item -> item is ValbeTorState }
        val valbeTorState = state.copy()
        if (index > -1) {
            displayItems.removeAt(index)
            displayItems.add(index, valbeTorState)
        }
        val lastIndex = displayItems.indexOfLast { item -> item is ValbeTorState }
        if (lastIndex != -1) {
            displayItems.removeAt(lastIndex)
            displayItems.add(lastIndex, valbeTorState)
            adapter.notifyItemChanged(lastIndex)
        }
    }

    /**
     * Wires the toolbar and pull-to-refresh, sets up the two-column grid, and registers one view
     * delegate per card class. It then sorts the list and loads the first data. Every class placed
     * in displayItems needs a registered delegate, because MultiTypeAdapter fails on an
     * unregistered class.
     */
    override fun initView() {
        viewBinding.avatar.setOnClick {
            ARouter.getInstance().build("/user/activity").navigation(requireContext())
        }
        viewBinding.toolbarRightButton.setOnClick {
            ARouter.getInstance().build("/bind/searchDevice/activity").withInt(
                "type_id", 0
            ).navigation(requireContext())
        }

        // Load-more is disabled; only pull-down refresh is used, and it starts a sync.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        refreshAnimation =
            AnimationUtils.loadAnimation(context, R.anim.refresh_rotate_anim).apply {
                interpolator = LinearInterpolator()
            }
        // startSync closes the pull indicator itself on every branch, either through
        // startSyncAnimation or directly.
        viewBinding.refreshLayout.setOnRefreshListener {
            startSync()
        }
        viewBinding.remainingBodyList.adapter = adapter
        val spacingLeft = resources.getDimensionPixelOffset(R.dimen.dp_13)
        // Every card gets a right inset. A left inset goes to positions up to stepsIndex (one past
        // the first DBSleepBean), to every second position after it, and to the last position.
        // Example: with sleep at 2, stepsIndex is 3, so positions 0–3, 5, 7 and the last get it.
        // With no sleep card, stepsIndex is 0, so positions 0, 2, 4 and the last get it.
        viewBinding.remainingBodyList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildLayoutPosition(view)
                val stepsIndex = displayItems.indexOfFirst { item -> item is DBSleepBean } + 1
                if (position <= stepsIndex || (position - stepsIndex) % 2 == 0 || position == state.itemCount - 1) {
                    outRect.left = spacingLeft
                }
                outRect.right = spacingLeft
            }
        })
        // Two spans per row. Full-width classes take 2 spans and all others take 1, so two
        // adjacent half-width cards, such as heart and calorie, share a row.
        val layoutManager = GridLayoutManager(context, 2)
        // 步数、运动记录、睡眠、编辑和固件更新卡片占满一行
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Reads adapter.items, which is displayItems, so the span follows whatever object
                // currently sits at that position.
                val item = adapter.items[position]
                return if (item !is DBStepsBean && item !is SportRecordItem && item !is DBSleepBean
                    && item !is StateEditItem && item !is OtaInfo
                ) 1 else 2
            }
        }
        viewBinding.remainingBodyList.layoutManager = layoutManager

        // Two delegates are registered for DBStepsBean, but the linker returns
        // StepsItemViewBinderV2 for every position, so that delegate renders all steps cards. Both
        // listeners behave alike: a positive UserSession.deviceId opens the steps screen,
        // otherwise a no-device toast appears.
        adapter
            .register(DBStepsBean::class.java).to(StepsItemViewBinder().apply {
                setOnItemClickListener(object :
                    ItemClickListener<DBStepsBean> {
                    override fun onItemClick(model: DBStepsBean) {
                        if (UserSession.deviceId > 0) {
                            ARouter.getInstance().build("/step/activity").navigation(context)
                        } else {
                            requireContext().showToast(R.string.not_device)
                        }
                    }
                })
            }, StepsItemViewBinderV2().apply {
                setOnItemClickListener(object : ItemClickListener<DBStepsBean> {
                    override fun onItemClick(model: DBStepsBean) {
                        if (UserSession.deviceId > 0) {
                            ARouter.getInstance().build("/step/activity").navigation(context)
                        } else {
                            requireContext().showToast(R.string.not_device)
                        }
                    }
                })
            }).withKotlinClassLinker(object :
                KotlinClassLinker<DBStepsBean> {
                override fun index(
                    position: Int, item: DBStepsBean
                ): KClass<out ItemViewDelegate<DBStepsBean, *>> {
                    return StepsItemViewBinderV2::class
                }
            })

        // On a record click, a positive s_id switches the item to detail mode and makes s_id its
        // id before SportDataConverter runs. Only id, type and isQueryDetail are copied into the
        // parcelable DBSportRecordBean. Any exception while building or routing is logged and
        // shown as a generic toast.
        adapter.register(
            SportRecordItem::class.java, SportRecordItemViewBinder().apply {
                setOnRecordClickListener {
                    if (it.s_id > 0) {
                        it.isQueryDetail = true
                        it.id = it.s_id
                    }
                    SportDataConverter.convert(it)
                    try {
                        DBSportRecordBean(it.id).apply {
                            type = it.type
                            isQueryDetail = it.isQueryDetail
                        }.also { b ->
                            ARouter.getInstance().build("/sport_record_detail/activity")
                                .withInt("sport_type", it.type)
                                .withParcelable("sport_record", b)
                                .navigation(context)
                        }
                    } catch (e: Exception) {
                        Logger.e(e)
                        requireContext().showToast("unknown error")
                    }
                }
                // The history link opens the record list screen with no arguments.
                setOnHistoryClickListener {
                    ARouter.getInstance().build("/sportrecord/list/activity")
                        .navigation(context)
                }
            })

        // The sleep, heart, Spo, calorie and stress cards all follow one rule: the detail screen
        // opens only when UserSession.deviceId is positive, otherwise a no-device toast appears.
        adapter.register(
            DBSleepBean::class.java, SleepItemViewBinder().apply {
                setOnItemClickListener(object :
                    ItemClickListener<DBSleepBean> {
                    override fun onItemClick(model: DBSleepBean) {
                        if (UserSession.deviceId > 0) {
                            ARouter.getInstance().build("/sleep/activity")
                                .navigation(context)
                        } else {
                            requireContext().showToast(R.string.not_device)
                        }
                    }
                })
            })

        adapter.register(
            DBHeartBean::class.java, HeartrateItemViewBinder().apply {
                setOnItemClickListener(object :
                    ItemClickListener<DBHeartBean> {
                    @SuppressLint("UseRequireInsteadOfGet")
                    override fun onItemClick(model: DBHeartBean) {
                        if (UserSession.deviceId > 0) {
                            ARouter.getInstance().build("/heartrate/activity")
                                .navigation(context)
                        } else {
                            requireContext().showToast(
                                R.string.not_device
                            )
                        }
                    }
                })
            })
        adapter.register(DBSpoBean::class.java, SpoItemViewBinder().apply {
            setOnItemClickListener(object : ItemClickListener<DBSpoBean> {
                override fun onItemClick(model: DBSpoBean) {
                    if (UserSession.deviceId > 0) {
                        ARouter.getInstance().build("/spo/activity").navigation(context)
                    } else {
                        requireContext().showToast(
                            R.string.not_device
                        )
                    }
                }
            })
        })
        adapter.register(CalorieBean::class.java, CalorieItemViewBinder().apply {
            setOnItemClickListener(object : ItemClickListener<CalorieBean> {
                override fun onItemClick(model: CalorieBean) {
                    if (UserSession.deviceId > 0) {
                        ARouter.getInstance().build("/calorie/activity").navigation(context)
                    } else {
                        requireContext().showToast(
                            R.string.not_device
                        )
                    }
                }
            })
        })

        adapter.register(DBStressBean::class.java, StressItemViewBinder().apply {
            setOnItemClickListener(object : ItemClickListener<DBStressBean> {
                override fun onItemClick(model: DBStressBean) {
                    if (UserSession.deviceId > 0) {
                        ARouter.getInstance().build("/stress/activity").navigation(context)
                    } else {
                        requireContext().showToast(
                            R.string.not_device
                        )
                    }
                }
            })
        })

        // LogisticsCenter.completion fills in the postcard's destination class and extras, so a
        // plain Intent can be built from it. Starting that Intent through activityLauncher lets
        // registerActivityLauncher see the result code.
        adapter.register(StateEditItem::class.java, EditItemViewBinder().apply {
            setOnItemClickListener(object : ItemClickListener<StateEditItem> {
                override fun onItemClick(model: StateEditItem) {
                    ARouter.getInstance().build("/editcard/activity").apply {
                        LogisticsCenter.completion(this)
                        activityLauncher.launch(Intent(activity, destination).also {
                            it.putExtras(extras)
                        })
                    }
                }
            })
        })

        // The update button opens the OTA screen, with "from" set to "main", only while
        // DeviceManager reports a connection. Otherwise a not-connected toast appears.
        adapter.register(
            OtaInfo::class.java, FwUpdateViewBinder().apply {
                setOnUpdateListener {
                    if (DeviceManager.getInstance(requireContext()).isConnected()) {
                        ARouter.getInstance().build("/device/ota/dial/activity")
                            .withString("from", "main")
                            .navigation(context)
                    } else {
                        requireContext().showToast(R.string.user_toast_not_connected)
                    }
                }
            })

        // Uses the same completion-and-launch path as the edit card, so its result code also
        // reaches registerActivityLauncher. A non-positive deviceId gives the no-device toast.
        adapter.register(ValbeTorState::class.java, ValbeTorStateViewBinder().apply {
            setOnItemClickListener(object : ItemClickListener<ValbeTorState> {
                override fun onItemClick(model: ValbeTorState) {
                    val deviceId = UserSession.deviceId
                    if (deviceId > 0) {
                        ARouter.getInstance().build("/woman_health/activity/v2")
                            .apply {
                                LogisticsCenter.completion(this)
                                activityLauncher.launch(Intent(activity, destination).also {
                                    it.putExtras(extras)
                                })
                            }
                    } else {
                        requireContext().showToast(
                            R.string.not_device
                        )
                    }
                }
            })
        })

        // The first sort uses the ViewModel's ordering. A null ViewModel or a null result leaves
        // the default order.
        viewModel?.sortItems(displayItems)?.let { items ->
            displayItems.clear()
            displayItems.addAll(items)
            adapter.notifyDataSetChanged()
        }
        // Only a MainActivity host is checked. If its isLogin is false, data loads immediately
        // without recording a sync time.
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            if (!mainActivity.isLogin) {
                refreshData(false)
            }
        }
        // Restores a cached OtaInfo card, requests the ValbeTor data and sets the avatar.
        loadOtaInfo()
        obtainViewModel(ValbeTorViewModel_v2::class.java).getValbeTor()
        updateAvatar()
    }

    /**
     * isMan true gives the man icon. Both false and a null login result give the woman icon.
     */
    private fun updateAvatar() {
        val loginResult = UserSession.loginResult
        if (loginResult?.isMan == true) {
            viewBinding.avatar.setImageResource(R.drawable.svg_man_select)
        } else {
            viewBinding.avatar.setImageResource(R.drawable.svg_woman_select)
        }
    }

    /**
     * With isFinished true, the current time is stored as the last sync time in SPUtils and shown.
     * With false, the stored value is only read. Example: if nothing is stored, the read gives 0
     * and the subtitle shows the recent label followed by "--:--".
     */
    private fun updateSyncTimeText(isFinished: Boolean) {
        val text: String
        if (isFinished) {
            viewBinding.toolbarRefresh.clearAnimation()
            val date = Date()
            text = GsonUtils2.formatTime(requireContext(), date.time)
            SPUtils.getInstance().put("sync_ble_completed_time", date.time)
        } else {
            // The read is guarded because a value of another type stored under this key makes
            // SharedPreferences.getLong throw.
            val time: Long =
                try {
                    SPUtils.getInstance().getLong("sync_ble_completed_time", 0L)
                } catch (e: Exception) {
                    0L
                }
            text = if (time > 0) GsonUtils2.formatTime(requireContext(), time) else "--:--"
        }
        viewBinding.toolbarSubTitle.text =
            getString(R.string.state_toolbar_recent) + ' ' + text
    }

    /**
     * Keys are built per device, so deviceId 12 reads "main_ota_12" and "fw_ota_info_12". The
     * cached card is restored only when the stored time is positive, falls on today, and the JSON
     * is non-empty. It is then parsed into OtaInfo and fed straight to onMessageEvent as message
     * 32.
     */
    private fun loadOtaInfo() {
        val otaTime =
            SPUtils.getInstance().getLong("main_ota_" + UserSession.deviceId)
        val otaInfoKey = "fw_ota_info_" + UserSession.deviceId
        val ota = SPUtils.getInstance().getString(otaInfoKey)
        if (otaTime > 0) {
            val date = Date(otaTime)
            val isToday = DateParser.isToday(date)
            if (isToday && ota.isNotEmpty()) {
                val otaInfo =
                    GsonUtils2.instance.fromJson(ota, OtaInfo::class.java)
                Message.obtain().apply {
                    what = 32
                    obj = otaInfo
                }.also { onMessageEvent(message = it) }
            }
        }
    }

    /**
     * isConnected follows the connected state and isBound the bound state. Connected starts a data
     * sync; bound but not connected starts a reconnect. Otherwise only a toast is shown.
     */
    private fun startSync() {
        if (isConnected) {
            startSyncAnimation()
            obtainViewModelFromOwner(requireActivity(), MainViewModel::class.java).syncDeviceData()
        } else if (isBound) {
            startSyncAnimation()
            obtainViewModelFromOwner(requireActivity(), MainViewModel::class.java).reconnectDevice(false)
        } else {
            Logger.d("未绑定设备")
            viewBinding.refreshLayout.finishRefresh()
            // context?.showToast does nothing if the fragment has no context at that moment.
            context?.showToast(R.string.not_device)
        }
    }

    /**
     * Arms or re-arms the one-minute timeout, closes the pull indicator and starts the spinner. It
     * does not check isSyncing, so a second sync restarts both the timeout and the animation.
     */
    private fun startSyncAnimation() {
        // Removing the old message first keeps at most one timeout pending, measured from the
        // latest sync start.
        timeoutHandler.removeMessages(MSG_REFRESH_TIMEOUT)
        timeoutHandler.sendEmptyMessageDelayed(MSG_REFRESH_TIMEOUT, refreshTimeoutMillis)
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.toolbarRefresh.visible(true)
        isSyncing = true
        viewBinding.toolbarRefresh.startAnimation(refreshAnimation)
    }

    /**
     * Reloads the card data, then refreshes the subtitle. Passing true also records the current
     * time as the sync completion time.
     */
    private fun refreshData(saveSyncTime: Boolean) {
        viewModel?.loadData()
        updateSyncTimeText(saveSyncTime)
    }

    /**
     * Builds an intro anchored on the add-device button. With enable true the builder is only
     * built and nothing is displayed. With false the intro is shown after 500 ms, and the library
     * tracks it under the "add_device" usage id.
     */
    private fun showAddDeviceIntro(enable: Boolean) {
        val builder = MaterialIntroView.Builder(requireActivity()).enableDotAnimation(false)
            .enableIcon(false).setFocusGravity(FocusGravity.CENTER)
            .setFocusType(Focus.NORMAL).setDelayMillis(500).enableFadeAnimation(true)
            .performClick(true).setShape(ShapeType.CIRCLE)
            .setTarget(viewBinding.toolbarRightButton).setUsageId("add_device")
            .dismissOnTouch(true).setInfoCustomViewRes(R.layout.layout_material_add_device)
            .setListener { Logger.d(it) }
        if (enable) builder.build()
        else builder.show()
    }

    /**
     * Receives Message objects from EventBus on the main thread; loadOtaInfo also calls it
     * directly. The what value selects the action, and values not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        when (message.what) {
            // Reloads the data, stores the sync time and stops the spinner.
            3 -> {
                refreshData(true)
                isSyncing = false
                viewBinding.toolbarRefresh.clearAnimation()
                viewBinding.toolbarRefresh.visible(false)
            }

            // arg1 carries the progress shown in the subtitle. The same value is re-posted on
            // EventBus as a RefreshEvent with type 2 and "extra_progress" in its bundle.
            2 -> {
                val progress = message.arg1
                startRefreshAnimation()
                viewBinding.toolbarSubTitle.text =
                    String.format(getString(R.string.state_sync_progress), progress)

                Bundle().apply {
                    putInt("extra_progress", progress)
                }.also { bundle ->
                    RefreshEvent(2, bundle).also {
                        EventBus.getDefault().post(it)
                    }
                }
            }

            // Only starts the spinner; because of isSyncing, repeated messages do not restart it.
            1 -> {
                startRefreshAnimation()
            }

            // Stops the spinner, shows the failure text, and posts the same RefreshEvent with
            // progress -1.
            4 -> {
                viewBinding.toolbarRefresh.visible(false)
                isSyncing = false
                viewBinding.toolbarRefresh.clearAnimation()
                viewBinding.toolbarSubTitle.text = getString(R.string.state_sync_failure)

                Bundle().apply {
                    putInt("extra_progress", -1)
                }.also { bundle ->
                    RefreshEvent(2, bundle).also {
                        EventBus.getDefault().post(it)
                    }
                }
            }

            // Reloads the data without recording a sync time.
            5 -> {
                refreshData(false)
            }

            // Adds the OtaInfo at position 0 only if obj is an OtaInfo and no OtaInfo card is
            // present, so repeated messages still leave a single card. A full notify is used
            // because every position shifts.
            32 -> {
                val obj = message.obj
                val hasOtaInfo = displayItems.any { item -> item is OtaInfo }
                if (obj is OtaInfo) {
                    if (!hasOtaInfo) {
                        displayItems.add(0, obj)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // Removes the last OtaInfo card, if there is one, and rebinds the whole grid.
            33 -> {
                val index = displayItems.indexOfLast { it is OtaInfo }
                if (index != -1) {
                    displayItems.removeAt(index)
                    adapter.notifyDataSetChanged()
                }
            }

            // Recomputes the stress and ValbeTor cards from the device's features.
            25 -> updateDeviceItems()

            7 -> viewModel?.updateData()
        }
    }

    /**
     * Unlike startSyncAnimation, this method arms no timeout. It returns early while
     * refreshAnimation is null or a spin is already running.
     */
    private fun startRefreshAnimation() {
        val animation = refreshAnimation
        if (animation == null || isSyncing) return
        viewBinding.toolbarRefresh.visible(true)
        // Clearing first restarts the rotation from its start.
        viewBinding.toolbarRefresh.clearAnimation()
        viewBinding.toolbarRefresh.startAnimation(animation)
        isSyncing = true
    }

    /**
     * Every card updater follows the same pattern. It finds the last object of that class, puts
     * the new value (or a fresh default for null) in its place, and notifies that one position. If
     * no such card is listed, the update is dropped.
     */
    private fun updateStepsItem(data: DBStepsBean?) {
        val index = displayItems.indexOfLast { item -> item is DBStepsBean }
        if (index != -1) {
            displayItems.removeAt(index)
            displayItems.add(index, data ?: DBStepsBean())
            adapter.notifyItemChanged(index)
        }
    }

    private fun updateSportRecordItem(data: SportRecordItem?) {
        val index = displayItems.indexOfLast { item -> item is SportRecordItem }
        if (index != -1) {
            displayItems.removeAt(index)
            displayItems.add(index, data ?: SportRecordItem())
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * A null value still leaves a DBSleepBean here, which keeps the item decoration's left insets
     * unchanged.
     */
    private fun updateSleepItem(data: DBSleepBean?) {
        val index = displayItems.indexOfLast { item -> item is DBSleepBean }
        if (index != -1) {
            displayItems.removeAt(index)
            displayItems.add(index, data ?: DBSleepBean())
            adapter.notifyItemChanged(index)
        }
    }

    private fun updateHeartItem(data: DBHeartBean?) {
        val index = displayItems.indexOfLast { item -> item is DBHeartBean }
        if (index != -1) {
            displayItems.removeAt(index)
            displayItems.add(index, data ?: DBHeartBean())
            adapter.notifyItemChanged(index)
        }
    }

    private fun updateCalorieItem(data: CalorieBean?) {
        val index = displayItems.indexOfLast { item -> item is CalorieBean }
        if (index != -1) {
            displayItems.removeAt(index)
            displayItems.add(index, data ?: CalorieBean())
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Runs on message 25 and on result code 1. isFeatureSupported(3) decides the stress card and
     * isFeatureSupported(2) the ValbeTor card.
     */
    private fun updateDeviceItems() {
        //根据设备支持的功能判断是否显示压力和女性健康卡片
        val isStressSupported =
            DeviceManager.getInstance(requireContext()).isFeatureSupported(3)
        val isWomenHealthSupported =
            DeviceManager.getInstance(requireContext())
                .isFeatureSupported(2)

        val pressureIndex = displayItems.indexOfFirst { item -> item is DBStressBean }
        if (isStressSupported) {
            // A new card goes just before the last element, so [steps, sport, heart, edit] becomes
            // [steps, sport, heart, DBStressBean, edit]. sortItems then sets the final order.
            if (pressureIndex == -1) displayItems.add(displayItems.lastIndex, DBStressBean())
        } else {
            if (pressureIndex > -1) displayItems.removeAt(pressureIndex)
        }

        // Only an explicit false counts. A null ViewModel or model gives null, which is not false,
        // so noBoundDevice stays false. The ValbeTor card is also kept without the feature when
        // nothing is bound and UserSession.gender is 0.
        val noBoundDevice = viewModel?.getDeviceStateModel()?.hasBoundDevice() == false
        val valbeTorIndex = displayItems.indexOfFirst { item -> item is ValbeTorState }
        if (isWomenHealthSupported || (noBoundDevice && UserSession.gender == 0)) {
            if (valbeTorIndex == -1) displayItems.add(
                displayItems.lastIndex, ValbeTorState()
            )
        } else {
            if (valbeTorIndex > -1) displayItems.removeAt(valbeTorIndex)
        }

        // A full notify follows because cards may have been added, removed and reordered.
        // getValbeTor then runs again.
        viewModel?.sortItems(displayItems)?.let {
            displayItems.clear()
            displayItems.addAll(it)
        }
        adapter.notifyDataSetChanged()

        obtainViewModel(ValbeTorViewModel_v2::class.java).getValbeTor()
    }

    /**
     * Stress values arriving while no stress card is listed are dropped until updateDeviceItems
     * adds one.
     */
    private fun updateStressItem(data: DBStressBean?) {
        val index = displayItems.indexOfLast { item -> item is DBStressBean }
        if (index != -1) {
            displayItems.removeAt(index)
            displayItems.add(index, data ?: DBStressBean())
            adapter.notifyItemChanged(index)
        }
    }

    private fun updateSpoItem(data: DBSpoBean?) {
        val index = displayItems.indexOfLast { item -> item is DBSpoBean }
        if (index != -1) {
            displayItems.removeAt(index)
            displayItems.add(index, data ?: DBSpoBean())
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Result code 1 recomputes the device cards and reloads the data. Code 8 only requests the
     * ValbeTor data again. Any other code, including a cancel, changes nothing.
     */
    private fun registerActivityLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                1 -> {
                    updateDeviceItems()
                    viewModel?.loadData()
                }
                8 -> {
                    obtainViewModel(ValbeTorViewModel_v2::class.java).getValbeTor()
                }
            }
        }
    }

    /**
     * Drops the last ValbeTorState from visibleItems when the login result says isMan. The removal
     * is made on visibleItems itself and that same list is returned, so later calls start from the
     * shortened list.
     */
    private fun filterVisibleItems(): ArrayList<Any> {
        val loginResult = UserSession.loginResult
        val valbeTorIndex = visibleItems.indexOfLast { item -> item is ValbeTorState }
        if (loginResult?.isMan == true && valbeTorIndex != -1) {
            visibleItems.removeAt(valbeTorIndex)
        }
        return visibleItems
    }

    /**
     * Rebinds the steps card without replacing its object.
     */
    private fun notifyStepsChanged() {
        val index = adapter.items.indexOfFirst { item -> item is DBStepsBean }
        if (index > -1) {
            adapter.notifyItemChanged(index)
        }
    }

    override fun createViewBinding(): FragmentStateBinding {
        return FragmentStateBinding.inflate(layoutInflater)
    }

    /**
     * Removes the pending timeout so it cannot reach a destroyed view binding. It also unregisters
     * from EventBus, matching the registration in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timeoutHandler.removeMessages(MSG_REFRESH_TIMEOUT)
        EventBus.getDefault().unregister(this)
    }

}
