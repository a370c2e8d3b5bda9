package com.valrevo.appset.http

import app.api.ApiService
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject

/** The feedback calls: the problem types, the uploads of pictures and logs, and the feedback itself. */
class FeedbackModel @Inject constructor(dataRepository: network.DataRepository) : BaseModel(dataRepository) {
    private val api by lazy { createService(ApiService::class.java) }

    suspend fun fetchProblemTypes(): BaseResponse<ArrayList<FeedbackStyleEnty>> =
        api.getFeedbackTypes().let { BaseResponse(it.code, it.message, it.data ?: arrayListOf()) }

    /** Uploads the picture at path; the server's path of it. */
    suspend fun uploadImage(path: String): String = api.uploadFeedbackImage(part(File(path), "image/jpeg")).data.orEmpty()

    suspend fun submitFeedback(map: Map<String, Any>) = api.saveFeedback(map)

    /** Uploads the zipped logs; the server's path of them. */
    suspend fun uploadLog(file: File): String? = api.uploadFeedbackLog(part(file, "application/zip")).data

    private fun part(file: File, type: String) =
        MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type.toMediaType()))
}
