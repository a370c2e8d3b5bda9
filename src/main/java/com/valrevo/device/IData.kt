package com.valrevo.device

/**
 * What goes to or comes from the watch through DeviceManager.sendData/queryData; Cmd names what
 * queryData asks for.
 */
interface IData {
    enum class Cmd {
        BtConnected, EventReminder, Contacts, QuickCard, AppCenter, AppCenterStyle, Spo2, Stress, MotionMode, BtMac
    }
}
