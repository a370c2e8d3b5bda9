/* Stands in for WeChat's OpenSDK sign-in request (see openapi/WXAPIFactory.kt). */
package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.modelbase.BaseReq

class SendAuth {
    class Req : BaseReq() {
        var scope: String? = null
        var state: String? = null
    }
}
