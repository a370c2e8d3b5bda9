/* Stands in for WeChat's OpenSDK request base (see openapi/WXAPIFactory.kt). */
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq
