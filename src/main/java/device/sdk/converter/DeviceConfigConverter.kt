package device.sdk.converter

import com.valrevo.device.activtycenter.bean.ActivityCenterConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
import com.valrevo.device.activtycenter.bean.EditActivityCenterBean
import com.valrevo.device.eventreminder.bean.EventReminderConfig
import com.valrevo.device.eventreminder.bean.EventReminderInfo
import com.valrevo.device.zennetro.bean.EditZenneTroBean
import com.valrevo.device.zennetro.bean.ZenneTroConfig
import com.valrevo.device.motionmode.bean.MotionModeBean
import com.valrevo.device.motionmode.bean.MotionModeConfig
import com.valrevo.device.topcontacts.bean.ContactsConfig
import com.valrevo.device.topcontacts.bean.ContactsInfo
import com.talbeto.sdk.bean.TGAppMenu
import com.talbeto.sdk.bean.TGAppMenuStyle
import com.talbeto.sdk.bean.TGContacts
import com.talbeto.sdk.bean.TGEventReminder
import com.talbeto.sdk.bean.TGQuickCard
import com.talbeto.sdk.bean.TGWorkoutMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 各模块自定义 Data Model 与 SDK 数据结构之间的转换类
 **/
object DeviceConfigConverter {

    /**
     * 将 [ContactsConfig] 转换成 [TGContacts] 列表
     *
     * @receiver [ContactsConfig]
     *
     * @return [TGContacts] 的集合
     */
    fun ContactsConfig.toTGContacts(): List<TGContacts>? = contacts?.map {
        TGContacts().apply {
            name = it.name
            phoneNum = it.phoneNum
        }
    }

    /**
     * 将 [TGContacts] 的集合转换成 [ContactsConfig]
     *
     * @receiver [TGContacts] 的集合
     *
     * @return [ContactsConfig]
     */
    fun List<TGContacts>?.toContactsConfig(): ContactsConfig = ContactsConfig(
        this?.map {
            // Missing names or numbers become empty strings. A null receiver passes null contacts
            // to ContactsConfig.
            ContactsInfo(
                name = it.name ?: "",
                phoneNum = it.phoneNum
                    ?: ""
            )
        }
    )

    /**
     * 将 [MotionModeConfig] 转换成 [TGWorkoutMode]
     *
     * @receiver [MotionModeConfig]
     *
     * @return [TGWorkoutMode]
     */
    fun MotionModeConfig.toWorkoutMode(): TGWorkoutMode = TGWorkoutMode().apply {
        // Only items with groupType 0 are sent to the device, and the rest are dropped. A null
        // items list gives null workouts.
        workouts =
            items?.filter { bean -> bean.groupType == 0 }
                ?.map { bean ->
                    bean.type
                }
    }

    /**
     * 将 [TGWorkoutMode] 转换成 [MotionModeConfig]
     *
     * @receiver [TGWorkoutMode]
     *
     * @return [MotionModeConfig]
     */
    fun TGWorkoutMode?.toMotionModeConfig(): MotionModeConfig = MotionModeConfig(
        this?.workouts?.map {
            // Each workout id is wrapped as one bean, and a null source gives a null list.
            MotionModeBean(it)
        }
    )

    /**
     * 将 [ZenneTroConfig] 转换成 [TGQuickCard] 的集合
     *
     * @receiver [ZenneTroConfig]
     *
     * @return [TGQuickCard] 的集合
     */
    fun ZenneTroConfig.toQuickCards(): List<TGQuickCard>? =
        items?.map { bean ->
            TGQuickCard().apply {
                id = bean.type
                // Only groupType 0 counts as visible, so any other value becomes hidden.
                isVisible = bean.groupType == 0
            }
        }

    /**
     * 将 [TGQuickCard] 的集合转换成 [ZenneTroConfig]，忽略 id 不大于 0 的卡片
     *
     * @receiver [TGQuickCard] 的集合
     *
     * @return [ZenneTroConfig]
     */
    fun List<TGQuickCard>?.toZenneTroConfig(): ZenneTroConfig = ZenneTroConfig(
        mutableListOf<EditZenneTroBean>().apply {
            // A null receiver yields an empty list rather than null. A list holding only ids of 0
            // or below also yields an empty list.
            this@toZenneTroConfig?.forEach { bean ->
                val groupType =
                    if (bean.isVisible) 0 else 1
                // Visibility maps back to 0 or 1, which round-trips with toQuickCards.
                if (bean.id > 0) {
                    add(EditZenneTroBean(bean.id, groupType))
                }
            }
        }
    )

    /**
     * 将 [ActivityCenterStyleConfig] 转换成 [TGAppMenuStyle]
     *
     * @receiver [ActivityCenterStyleConfig]
     *
     * @return [TGAppMenuStyle]
     */
    fun ActivityCenterStyleConfig.toAppMenuStyle(): TGAppMenuStyle = TGAppMenuStyle().apply {
        style = currentStyle
    }

    /**
     * 将 [TGAppMenuStyle] 转换成 [ActivityCenterStyleConfig]
     *
     * @receiver [TGAppMenuStyle]
     *
     * @return [ActivityCenterStyleConfig]
     */
    fun TGAppMenuStyle.toActivityCenterStyleConfig(): ActivityCenterStyleConfig =
        ActivityCenterStyleConfig(style).apply {
            // The supportList from the SDK is copied onto supportedList.
            supportedList = this@toActivityCenterStyleConfig.supportList
        }

    /**
     * 将 [ActivityCenterConfig] 转换成 [TGAppMenu] 的集合
     *
     * @receiver [ActivityCenterConfig]
     *
     * @return [TGAppMenu] 的集合
     */
    fun ActivityCenterConfig.toAppMenus(): List<TGAppMenu>? =
        items?.map { bean ->
            TGAppMenu().apply {
                id = bean.type
                // Only groupType 0 counts as visible, so any other value becomes hidden.
                isVisible = bean.groupType == 0
            }
        }

    /**
     * 将 [TGAppMenu] 的集合转换成 [ActivityCenterConfig]，忽略 id 不大于 0 的菜单
     *
     * @receiver [TGAppMenu] 的集合
     *
     * @return [ActivityCenterConfig]
     */
    fun List<TGAppMenu>?.toActivityCenterConfig(): ActivityCenterConfig = ActivityCenterConfig(
        mutableListOf<EditActivityCenterBean>().apply {
            // A null receiver yields an empty list rather than null. A list holding only ids of 0
            // or below also yields an empty list.
            this@toActivityCenterConfig?.forEach { appMenu ->
                val groupType: Int =
                    if (appMenu.isVisible) 0 else 1
                // Visibility maps back to 0 or 1, which round-trips with toAppMenus.
                if (appMenu.id > 0) {
                    add(element = EditActivityCenterBean(type = appMenu.id, groupType = groupType))
                }
            }
        }
    )

    /**
     * 将 [EventReminderConfig] 转换成 [TGEventReminder] 的集合
     *
     * @receiver [EventReminderConfig]
     *
     * @return [TGEventReminder] 的集合
     */
    fun EventReminderConfig.toTGEventReminders(): List<TGEventReminder>? =
        eventItems?.map { info ->
            TGEventReminder().apply {
                id = info.index
                // The date and time strings are read in the default time zone of the JVM, so the
                // hour and minute are sent as written.
                val calendar = Calendar.getInstance().also {
                    it.time = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).parse("${info.eventDate} ${info.eventTime}")!!
                }
                year = calendar[Calendar.YEAR]
                // Calendar months are zero-based, so March is stored as 2; toEventReminderConfig
                // adds 1 back when it formats the date string.
                month = calendar[Calendar.MONTH]
                day = calendar[Calendar.DAY_OF_MONTH]
                hour = calendar[Calendar.HOUR_OF_DAY]
                minute = calendar[Calendar.MINUTE]
                // 0: 不重复, 1: 每天, 2: 每周, 3: 每月, 4: 每年
                when (info.eventRepeat) {
                    0 -> isEnable = true
                    1 -> weekRepeat = BooleanArray(7) { true }
                    2 -> {
                        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
                        // Index 0 is Monday and index 6 is Sunday, unlike Calendar where Sunday is
                        // 1. For example, a reminder dated on a Wednesday sets only index 2.
                        weekRepeat = booleanArrayOf(
                            dayOfWeek == Calendar.MONDAY,
                            dayOfWeek == Calendar.TUESDAY,
                            dayOfWeek == Calendar.WEDNESDAY,
                            dayOfWeek == Calendar.THURSDAY,
                            dayOfWeek == Calendar.FRIDAY,
                            dayOfWeek == Calendar.SATURDAY,
                            dayOfWeek == Calendar.SUNDAY,
                        )
                    }
                    3 -> isMonthRepeat = true
                    4 -> isYearRepeat = true
                }
                content = info.eventTitle
                // Every reminder is sent enabled, whatever its repeat kind.
                isEnable = true
            }
        }

    /**
     * 将 [TGEventReminder] 的集合转换成 [EventReminderConfig]
     *
     * @receiver [TGEventReminder] 的集合
     *
     * @return [EventReminderConfig]
     */
    fun List<TGEventReminder>?.toEventReminderConfig(): EventReminderConfig = EventReminderConfig(
        this?.map { reminder ->
            EventReminderInfo(
                eventTitle = reminder.content ?: "",
                eventDate = String.format(
                    "%04d/%02d/%02d",
                    reminder.year,
                    reminder.month + 1,
                    reminder.day
                ),
                eventTime = String.format("%02d:%02d", reminder.hour, reminder.minute),
                eventRepeat = when {
                    // Order matters here because an all-true week array would also pass the weekly
                    // test below. Week repeat is checked before the month and year flags, so it
                    // takes precedence over them. An empty week array (no weekly repeat) is not daily.
                    reminder.weekRepeat.isNotEmpty() && reminder.weekRepeat.all { result -> result } ->
                        1
                    with(reminder.weekRepeat) { isNotEmpty() && any { result -> result } } ->
                        2
                    // The month flag wins over the year flag if both are set.
                    reminder.isMonthRepeat -> 3
                    reminder.isYearRepeat -> 4
                    else -> 0
                }
            ).also { info -> info.index = reminder.id }
        }
    )
}
