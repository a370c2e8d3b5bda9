/*
 * Translates between the app's device configuration objects and the TGClient command API. Each
 * getter sends one SDK command and maps the returned bean, through the DeviceConfigConverter
 * extensions, into an IData or a small wrapper. Each setter converts an app config into SDK beans
 * and reports the outcome as a Boolean. Every method is asynchronous and answers only through its
 * callback, which is invoked from inside a TGCallback, and no state is kept between calls. When
 * tgClient or its commandBuilder is null, the safe-call chain skips the command and the callback
 * never fires, except in setSwitchConfig.
 */
package device.sdk.converter

import app.device.api.BtConnected
import app.device.api.MacAddress
import com.valrevo.device.IData
import com.valrevo.device.SwitchConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
import com.valrevo.device.eventreminder.bean.EventReminderConfig
import com.valrevo.device.zennetro.bean.ZenneTroConfig
import com.valrevo.device.motionmode.bean.MotionModeConfig
import com.valrevo.device.target.bean.TargetConfig
import com.valrevo.device.topcontacts.bean.ContactsConfig
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.talbeto.sdk.bean.TGAppMenu
import com.talbeto.sdk.bean.TGAppMenuStyle
import com.talbeto.sdk.bean.TGContacts
import com.talbeto.sdk.bean.TGDeviceInfo
import com.talbeto.sdk.bean.TGEventReminder
import com.talbeto.sdk.bean.TGQuickCard
import com.talbeto.sdk.bean.TGSpo2Config
import com.talbeto.sdk.bean.TGStressConfig
import com.talbeto.sdk.bean.TGTarget
import com.talbeto.sdk.bean.TGWorkoutMode
import com.talbeto.sdk.bean.TGWorkoutSupportList
import findwatch.FindWatchData
import device.sdk.converter.DeviceConfigConverter.toActivityCenterConfig
import device.sdk.converter.DeviceConfigConverter.toActivityCenterStyleConfig
import device.sdk.converter.DeviceConfigConverter.toAppMenuStyle
import device.sdk.converter.DeviceConfigConverter.toAppMenus
import device.sdk.converter.DeviceConfigConverter.toContactsConfig
import device.sdk.converter.DeviceConfigConverter.toEventReminderConfig
import device.sdk.converter.DeviceConfigConverter.toMotionModeConfig
import device.sdk.converter.DeviceConfigConverter.toQuickCards
import device.sdk.converter.DeviceConfigConverter.toTGContacts
import device.sdk.converter.DeviceConfigConverter.toTGEventReminders
import device.sdk.converter.DeviceConfigConverter.toWorkoutMode
import device.sdk.converter.DeviceConfigConverter.toZenneTroConfig

/**
 * Holds no fields, so the client is passed in on every call and nothing needs to be reset between
 * devices.
 */
object DeviceConfigBridge {
    /**
     * 获取设备的运动模式支持列表
     */
    fun getWorkoutSupportList(tgClient: TGClient?, callback: (IData?) -> Unit) {
        // Two commands run in sequence: the support-list result is passed into getWorkoutMode, and
        // the caller's callback receives that second command's result.
        tgClient?.commandBuilder?.workoutSupportList?.execute(object :
            TGCallback<TGWorkoutSupportList> {
            override fun onSuccess(data: TGWorkoutSupportList?) {
                getWorkoutMode(tgClient, data?.items, callback)
            }

            override fun onFailure(e: Throwable?) {
                // A failed support-list query does not abort the sequence; the workout mode is
                // still fetched and delivered with a null supportedList.
                getWorkoutMode(tgClient, null, callback)
            }
        })
    }


    /**
     * 查找设备，固定以开启状态和超时参数10发送
     */
    fun findDevice(
        tgClient: TGClient?,
        data: FindWatchData,
        callback: (Boolean) -> Unit
    ) {
        tgClient?.commandBuilder?.findDevice(true, 10)
            ?.execute(object : TGCallback<Void> {
                override fun onSuccess(data: Void?) {
                    // The reply carries no payload, so the result reduces to true from onSuccess
                    // and false from onFailure.
                    callback.invoke(true)
                }

                override fun onFailure(e: Throwable?) {
                    callback.invoke(false)
                }
            })
    }

    /**
     * 获取设备菜单信息
     */
    fun getAppMenus(tgClient: TGClient?, callback: (IData?) -> Unit) {
        tgClient?.commandBuilder?.appMenus?.execute(object : TGCallback<List<TGAppMenu>> {
            override fun onSuccess(data: List<TGAppMenu>?) {
                // The list may be null here; toActivityCenterConfig is called on the nullable
                // list, so the converter decides how an absent or empty menu list maps, while a
                // failure always yields null.
                callback.invoke(data.toActivityCenterConfig())
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(null)
            }
        })
    }

    /**
     * 获取app的样式信息
     */
    fun getAppMenuStyle(tgClient: TGClient?, callback: (IData?) -> Unit) {
        tgClient?.commandBuilder?.appMenuStyle?.execute(object : TGCallback<TGAppMenuStyle> {
            override fun onSuccess(data: TGAppMenuStyle?) {
                // Unlike the list getters, a null style bean is caught here and reported as null,
                // the same as a failure, so the converter only ever receives a non-null bean.
                callback.invoke(if (data == null) null else data.toActivityCenterStyleConfig())
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(null)
            }
        })
    }


    /**
     * 获取设备的bt mac地址
     */
    fun getBtMac(tgClient: TGClient?, callback: (MacAddress) -> Unit) {
        tgClient?.commandBuilder?.btMac?.execute(object : TGCallback<String?> {
            override fun onSuccess(macAddress: String?) {
                // The caller always receives a MacAddress; an absent address and a failure both
                // produce MacAddress(null), so downstream code cannot tell the two apart.
                callback.invoke(MacAddress(macAddress))
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(MacAddress(null))
            }
        })
    }

    /**
     * 查询设备的一些基础信息,查询蓝牙链接状态
     */
    fun getDeviceInfo(tgClient: TGClient?, callback: (BtConnected) -> Unit) {
        tgClient?.commandBuilder?.deviceInfo?.execute(object : TGCallback<TGDeviceInfo> {
            override fun onSuccess(data: TGDeviceInfo?) {
                // A missing bean and a failure both map to status 0. For example, a failed query
                // yields BtConnected(0), exactly as if the device had reported btStatus 0.
                callback.invoke(BtConnected(data?.btStatus ?: 0))
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(BtConnected(0))
            }
        })
    }


    /**
     * 查询设备的联系人
     */
    fun getContacts(tgClient: TGClient?, callback: (IData?) -> Unit) {
        tgClient?.commandBuilder?.contacts?.execute(object : TGCallback<List<TGContacts>> {
            override fun onSuccess(data: List<TGContacts>?) {
                // As with the menus, a null list is passed straight to the converter, and only
                // onFailure produces null.
                callback.invoke(data.toContactsConfig())
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(null)
            }
        })

    }

    /**
     * 查询设备的提醒功能
     */
    fun getEventReminders(tgClient: TGClient?, callback: (IData?) -> Unit) {
        tgClient?.commandBuilder?.eventReminders?.execute(object :
            TGCallback<List<TGEventReminder>> {
            override fun onSuccess(data: List<TGEventReminder>?) {
                // The nullable reminder list goes to the converter unchanged, so any handling of
                // an absent list happens there.
                callback.invoke(data.toEventReminderConfig())
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(null)
            }
        })
    }

    /**
     * 获取运动模式，并附上支持列表
     */
    fun getWorkoutMode(
        tgClient: TGClient?,
        supportedList: List<Int?>?,
        callback: (IData?) -> Unit
    ) {
        tgClient?.commandBuilder?.workoutMode?.execute(object : TGCallback<TGWorkoutMode> {
            override fun onSuccess(data: TGWorkoutMode?) {
                // toMotionModeConfig accepts a null bean, and apply then attaches the support list
                // fetched earlier, possibly null, to that same object before it is delivered.
                callback.invoke(data.toMotionModeConfig().apply {
                    this.supportedList = supportedList
                })
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(null)
            }
        })
    }

    /**
     * 快捷功能设置
     */
    fun getQuickCards(tgClient: TGClient?, callback: (IData?) -> Unit) {
        tgClient?.commandBuilder?.quickCards?.execute(object : TGCallback<List<TGQuickCard>> {
            override fun onSuccess(data: List<TGQuickCard>?) {
                // Quick cards are returned as a ZenneTroConfig; a null list is passed to the
                // converter, and a failure gives null.
                callback.invoke(data.toZenneTroConfig())
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(null)
            }
        })
    }

    /**
     * 获取Spo2配置
     */
    fun getSpo2Config(tgClient: TGClient?, callback: (IData?) -> Unit) {
        tgClient?.commandBuilder?.spo2Config?.execute(object : TGCallback<TGSpo2Config> {
            override fun onSuccess(data: TGSpo2Config?) {
                // Only mode 0x88 counts as enabled. A successful reply with null data or with any
                // other mode yields a disabled SwitchConfig rather than null, so null reaches the
                // caller only through onFailure.
                callback.invoke(
                    SwitchConfig(
                        isEnabled = (data != null && data.mode == 0x88),
                        type = SwitchConfig.Type.Spo2
                    )
                )
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(null)
            }
        })
    }

    /**
     * 发送菜单设置到设备端
     * @param tgClient TGClient?
     * @param data ActivityCenterConfig
     * @param callback (Boolean) -> Unit
     */
    fun setAppMenus(
        tgClient: TGClient?,
        data: ActivityCenterConfig,
        callback: (Boolean) -> Unit
    ) {
        // Because the call is a safe call, toAppMenus runs only when commandBuilder exists; with
        // no builder the conversion is skipped and no callback fires.
        tgClient?.commandBuilder?.setAppMenus(data.toAppMenus())?.execute(object : TGCallback<Void> {
            override fun onSuccess(data: Void?) {
                callback.invoke(true)
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(false)
            }
        })
    }

    /**
     * 获取压力配置
     */
    fun getStressConfig(tgClient: TGClient?, callback: (IData?) -> Unit) {
        tgClient?.commandBuilder?.stressConfig?.execute(object : TGCallback<TGStressConfig> {
            override fun onSuccess(data: TGStressConfig?) {
                // Uses the same rule as the SpO2 getter: 0x88 means enabled, a null or other mode
                // means disabled, and only a failure gives null.
                callback.invoke(
                    SwitchConfig(
                        isEnabled = (data != null && data.mode == 0x88),
                        type = SwitchConfig.Type.Stress
                    )
                )
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(null)
            }
        })
    }

    /**
     * 发送样式设置到设备端
     */
    fun setAppMenuStyle(
        tgClient: TGClient?,
        data: ActivityCenterStyleConfig,
        callback: (Boolean) -> Unit
    ) {
        // The style is converted only if a builder exists, and success is reported purely from
        // onSuccess or onFailure.
        tgClient?.commandBuilder?.setAppMenuStyle(data.toAppMenuStyle())
            ?.execute(object : TGCallback<Void> {
                override fun onSuccess(data: Void?) {
                    callback.invoke(true)
                }

                override fun onFailure(e: Throwable?) {
                    callback.invoke(false)
                }
            })
    }

    /**
     * 设置联系人
     */
    fun setContacts(
        tgClient: TGClient?,
        data: ContactsConfig,
        callback: (Boolean) -> Unit
    ) {
        tgClient?.commandBuilder?.setContacts(data.toTGContacts())?.execute(object : TGCallback<Int> {
            override fun onSuccess(data: Int?) {
                // The SDK returns an Int status and only 0 counts as success. A null or nonzero
                // status reports false; for example, a reply of 1 gives false.
                callback.invoke(data == 0)
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(false)
            }
        })
    }

    /**
     * 设置运动模式
     */
    fun setWorkoutMode(
        tgClient: TGClient?,
        data: MotionModeConfig,
        callback: (Boolean) -> Unit
    ) {
        tgClient?.commandBuilder?.setWorkoutMode(data.toWorkoutMode())
            ?.execute(object : TGCallback<Int> {
                override fun onSuccess(data: Int?) {
                    callback.invoke(true)
                }

                override fun onFailure(e: Throwable?) {
                    callback.invoke(false)
                }
            })
    }


    /**
     * 设备事件提醒
     */
    fun setEventReminders(
        tgClient: TGClient?,
        data: EventReminderConfig,
        callback: (Boolean) -> Unit
    ) {
        tgClient?.commandBuilder?.setEventReminders(data.toTGEventReminders())
            ?.execute(object : TGCallback<Int> {
                override fun onSuccess(data: Int?) {
                    // Uses the same status rule as setContacts: the callback receives true only
                    // for a returned 0.
                    callback.invoke(data == 0)
                }

                override fun onFailure(e: Throwable?) {
                    callback.invoke(false)
                }
            })
    }

    /**
     * 设置快捷功能
     */
    fun setQuickCards(
        tgClient: TGClient?,
        data: ZenneTroConfig,
        callback: (Boolean) -> Unit
    ) {
        // The app-side ZenneTroConfig is converted into quick-card beans before sending; the
        // outcome depends only on which TGCallback method fires.
        tgClient?.commandBuilder?.setQuickCards(data.toQuickCards())
            ?.execute(object : TGCallback<Void> {
                override fun onSuccess(data: Void?) {
                    callback.invoke(true)
                }

                override fun onFailure(e: Throwable?) {
                    callback.invoke(false)
                }
            })
    }

    /**
     * 设置运动目标
     */
    fun setTarget(
        tgClient: TGClient?,
        data: TargetConfig,
        callback: (Boolean) -> Unit
    ) {
        // Copies fields by name mapping: standing_times goes to standingTime and activity_duration
        // goes to workoutTime, while step and calorie carry over unchanged.
        tgClient?.commandBuilder?.setTarget(TGTarget().apply {
            step = data.step
            calorie = data.calorie
            standingTime = data.standing_times
            workoutTime = data.activity_duration
        })?.execute(object : TGCallback<Void> {
            override fun onSuccess(data: Void?) {
                callback.invoke(true)
            }

            override fun onFailure(e: Throwable?) {
                callback.invoke(false)
            }
        })
    }

    /**
     * 将SwitchConfig的开关状态设置到血氧或压力的全天测试配置，无法发送时回调false
     * @param tgClient TGClient?
     * @param data SwitchConfig
     * @param callback (Boolean) -> Unit
     */
    fun setSwitchConfig(
        tgClient: TGClient?,
        data: SwitchConfig,
        callback: (Boolean) -> Unit
    ) {
        // This when is used as an expression without an else branch, so it must cover every
        // SwitchConfig.Type value. Adding a new Type will not compile until a branch is added
        // here.
        val command = when (data.type) {
            SwitchConfig.Type.Spo2 -> {
                tgClient?.commandBuilder?.setSpo2Config(TGSpo2Config().apply {
                    // Interval and range are always written as fixed values, so only the on/off
                    // state from SwitchConfig reaches the device. Any interval previously set on
                    // the device is overwritten with 0x00.
                    interval = 0x00
                    // Writes the same 0x88 marker that getSpo2Config tests for, so a value set
                    // here reads back as enabled.
                    mode = if (data.isEnabled) 0x88 else 0x00
                    hasRange = false
                })
            }
            SwitchConfig.Type.Stress -> {
                tgClient?.commandBuilder?.setStressConfig(TGStressConfig().apply {
                    interval = 0x00
                    // Writes the same 0x88 marker that getStressConfig checks, so the state
                    // round-trips.
                    mode = if (data.isEnabled) 0x88 else 0x00
                    hasRange = false
                })
            }
        }
        // The command is null when the client or its builder is missing. This method then reports
        // false instead of staying silent, unlike the other methods in this object.
        if (command != null) {
            command.execute(object : TGCallback<Void> {
                override fun onSuccess(data: Void?) {
                    callback.invoke(true)
                }

                override fun onFailure(e: Throwable?) {
                    callback.invoke(false)
                }
            })
        } else {
            callback.invoke(false)
        }
    }
}
