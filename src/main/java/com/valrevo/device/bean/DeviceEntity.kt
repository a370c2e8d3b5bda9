/*
 * Holds one scan result so it can travel between screens as a Parcelable (or as a Serializable);
 * writeToParcel and CREATOR write and read the same six fields in the same order.
 */
package com.valrevo.device.bean

import android.os.Parcel
import android.os.Parcelable
import com.valrevo.bind.selectproduct.Product
import java.io.Serializable

/**
 * A watch found by a scan, with its advertised data; product and imgUrl once it is known which
 * product it is.
 */
data class DeviceEntity(
    var name: String? = null,
    var address: String = "",
    var rssi: Int = 0,
    var scanRecord: ByteArray? = null,
    var product: Product? = null,
    var imgUrl: String? = null,
) : Parcelable, Serializable {

    /**
     * The order here must match createFromParcel exactly, so a new field has to go into the same
     * place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeInt(rssi)
        // writeByteArray accepts null, and createByteArray gives null back for it.
        dest.writeByteArray(scanRecord)
        dest.writeParcelable(product, flags)
        dest.writeString(imgUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeviceEntity> {
        override fun createFromParcel(source: Parcel) = DeviceEntity(
            source.readString(), source.readString()!!, source.readInt(), source.createByteArray(),
            source.readParcelable(Product::class.java.classLoader), source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DeviceEntity>(size)
    }
}
