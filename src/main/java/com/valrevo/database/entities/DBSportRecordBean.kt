package com.valrevo.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import util.GsonUtils2

/**
 * One workout: start_time (s), duration (s), distance (m), calories (kcal), s_id the server's id
 * once uploaded; heartRate, data (GPS or swim) and pacesPerKm are JSON. One row per user, device
 * and start time.
 */
@Entity(tableName = "sport_record", indices = [Index(value = ["userId", "device_id", "start_time"], unique = true)])
data class DBSportRecordBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var s_id: Long = 0L,
    var userId: Long = 0L,
    var device_id: Long = 0L,
    var type: Int = 0,
    var start_time: Long = 0L,
    var duration: Int = 0,
    var distance: Long = 0L,
    var calories: Float = 0f,
    var steps: Int = 0,
    var avg_heart_rate: Int = 0,
    var heartRate: String? = null,
    var data: String? = null,
    var pacesPerKm: String? = null,
    var gps: String? = null,
    var isQueryDetail: Boolean = false,
) : Parcelable {

    fun formatMMddHHmm(): String = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(start_time * 1000))

    override fun describeContents() = 0

    /** Travels as its JSON. */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(GsonUtils2.instance.toJson(this))

    companion object CREATOR : Parcelable.Creator<DBSportRecordBean> {
        override fun createFromParcel(source: Parcel): DBSportRecordBean =
            GsonUtils2.instance.fromJson(source.readString(), DBSportRecordBean::class.java)

        override fun newArray(size: Int) = arrayOfNulls<DBSportRecordBean>(size)
    }
}
