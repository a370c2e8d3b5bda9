package com.valrevo.bind.selectproduct

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A watch product the app can bind: the SDK that drives it, its name, model type, the name prefix
 * it advertises under, its picture and the product id in its advertisement.
 */
data class Product(
    var sdkType: String = "",
    var name: String = "",
    var type: String = "",
    var prefix: String = "",
    var imgUrl: String? = null,
    var productId: String? = null,
) : Parcelable, Serializable {

    /** A product of the app's own catalog (ProductCatalog): its id, name, model type and name prefix. */
    constructor(id: Int, name: String, type: String, prefix: String) : this("", name, type, prefix, null, id.toString())

    /** Driven by the TG watch SDK (com.talbeto.sdk). */
    val isTG: Boolean
        get() = sdkType == "TG"

    /** Driven by the ZH line's SDK. */
    val isZH: Boolean
        get() = sdkType == "ZH"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sdkType)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(prefix)
        dest.writeString(imgUrl)
        dest.writeString(productId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(source: Parcel) = Product(
            source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
            source.readString(), source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Product>(size)
    }
}
