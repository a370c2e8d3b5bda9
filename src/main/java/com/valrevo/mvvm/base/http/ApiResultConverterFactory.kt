package com.valrevo.mvvm.base.http

import com.valrevo.mvvm.base.bean.BaseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads a BaseResponse with the next converter (Gson) and throws an ApiException when its code is
 * not a success, so a call returns only successful answers.
 */
class ApiResultConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (getRawType(type) != BaseResponse::class.java) return null
        val next = retrofit.nextResponseBodyConverter<BaseResponse<*>>(this, type, annotations)
        return Converter<ResponseBody, BaseResponse<*>> { body ->
            next.convert(body)?.also { if (!it.isSuccess) throw ApiException(it.code, it.message) }
        }
    }
}
