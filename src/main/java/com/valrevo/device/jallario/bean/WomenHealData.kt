/*
 * Makes the settings Parcelable by hand so they can travel in intents. writeToParcel and
 * createFromParcel must handle the nine fields in the same order. Nullable numbers go through
 * writeValue and readValue, which keep null apart from a value, and strings go through writeString
 * and readString.
 */
package com.valrevo.device.jallario.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The women's-health settings of a user (get/saveValbeTor): switch (1 on), period duration and
 * cycle in days, last period start (yyyy-MM-dd), the period and ovulation reminders and the
 * reminder time (H:mm).
 */
data class WomenHealData(
    var id: Long? = null,
    var userId: Long = 0L,
    var isOn: Int? = null,
    var duration: Int? = null,
    var cycle: Int? = null,
    var menstrualDate: String? = null,
    var period: Int? = null,
    var ovulation: Int? = null,
    var remindTime: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records the value's type along with it, so readValue gives back null or a
        // boxed Long.
        dest.writeValue(id)
        // userId is never null, so it is written as a plain long.
        dest.writeLong(userId)
        dest.writeValue(isOn)
        dest.writeValue(duration)
        dest.writeValue(cycle)
        dest.writeString(menstrualDate)
        dest.writeValue(period)
        dest.writeValue(ovulation)
        dest.writeString(remindTime)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WomenHealData> {
        /**
         * The class loader passed to every readValue call.
         */
        private val loader = WomenHealData::class.java.classLoader

        /**
         * Reads fields in the exact write order. Changing one side alone would shift every later
         * field.
         */
        override fun createFromParcel(source: Parcel) = WomenHealData(
            source.readValue(loader) as Long?, source.readLong(), source.readValue(loader) as Int?,
            source.readValue(loader) as Int?, source.readValue(loader) as Int?, source.readString(),
            source.readValue(loader) as Int?, source.readValue(loader) as Int?, source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<WomenHealData>(size)
    }
}
