package com.valrevo.bind.selectproduct

import android.os.Parcel
import android.os.Parcelable

/**
 * A watch product the app can bind: the SDK that drives it, its name, model type, the name prefix
 * it advertises under, its picture and the product id in its advertisement.
 */
data class Product(
    var sdkType: Int = 0,
    var name: String = "",
    var type: String = "",
    var prefix: String = "",
    var imgUrl: String? = null,
    var productId: String? = null,
) : Parcelable {

    /** Driven by the TG watch SDK (sdkType 1). */
    val isTG: Boolean
        get() = sdkType == 1

    /** Driven by the ZH line (sdkType 2, as the catalogue's ZH product). */
    val isZH: Boolean
        get() = sdkType == 2

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sdkType)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(prefix)
        dest.writeString(imgUrl)
        dest.writeString(productId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(source: Parcel) = Product(
            source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!,
            source.readString(), source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Product>(size)
    }
}
