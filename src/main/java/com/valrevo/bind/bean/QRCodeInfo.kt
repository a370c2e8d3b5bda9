package com.valrevo.bind.bean

/**
 * What a watch's QR code tells (QrCodeParser): its MAC, its model and, for some, its name.
 */
data class QRCodeInfo(val mac: String, val model: String) {
    var name: String? = null
}
