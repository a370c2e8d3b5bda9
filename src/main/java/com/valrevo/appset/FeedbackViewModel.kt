/*
 * Backs a feedback form. It loads problem categories from FeedbackModel into LiveData and keeps a
 * list of locally saved JPEG paths for the images the user attaches. On submit it uploads each
 * image, may zip and upload recent log files, then sends the form fields with the returned paths.
 * The single mutable list _images is shared by removeImage, selectImage and submit, and
 * imagePathSource republishes that same list instance each time. Failures while loading types or
 * submitting are shown as toasts, preferring the ApiException message.
 */
package com.valrevo.appset

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ZipUtils
import com.deepblu.deeprio.R
import com.valrevo.appset.http.FeedbackModel
import com.valrevo.appset.http.FeedbackStyleEnty
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import util.DateParser
import util.GsonUtils2
import ext.showToast
import log.Logger
import user.session.UserSession
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackViewModel @Inject constructor(
    val app: Application, model: FeedbackModel
) : BaseViewModel<FeedbackModel>(app, model) {

    private val problemTypeSource = MutableLiveData<ArrayList<FeedbackStyleEnty>>()
    val problemTypes: LiveData<ArrayList<FeedbackStyleEnty>> get() = problemTypeSource

    private val _images = arrayListOf<String>()
    /**
     * The LiveData holds the same ArrayList as _images, so reassigning value after each change is
     * what notifies observers.
     */
    private val imagePathSource = MutableLiveData<List<String>>(_images)
    val imagePaths: LiveData<List<String>> get() = imagePathSource

    /**
     * When true, submit zips recent logs, uploads them and sends the result as app_log.
     */
    var uploadLog = false

    fun removeImage(imageUrl: String) {
        _images.remove(imageUrl)
        imagePathSource.value = _images
    }

    // Log files modified within the last three days
    fun getLogFiles(): List<File>? {
        // Logs sit in a "log" folder under the first external media directory. mkdirs creates it
        // if absent, and null is returned when there is no such directory.
        val logDir = app.externalMediaDirs.firstOrNull()?.let { File(it, "log").apply { mkdirs() } }
        return logDir?.listFiles()
            ?.filter { it.lastModified() > DateParser.addDays(Date(), -3).time }
            ?.toMutableList()
    }

    fun selectImage(bitmap: Bitmap) {
        launchRequest {
            val imageFile = withContext(Dispatchers.IO) {
                var newBitmap = bitmap
                // Scaling happens only when both sides exceed 1080, using the larger ratio so the
                // shorter side becomes 1080. For example, 4000x3000 gives max(0.27, 0.36) = 0.36,
                // which yields 1440x1080.
                if (newBitmap.width > 1080 && newBitmap.height > 1080) {
                    val scale = maxOf(1080f / newBitmap.width, 1080f / newBitmap.height)
                    newBitmap = ImageUtils.scale(newBitmap, scale, scale, true)
                }
                val tempDir = File(app.cacheDir, "temp_img")
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                }
                // Each file is named by the current time in milliseconds.
                val imgFile = File(tempDir, "feedback_" + Date().time + ".jpg")
                ImageUtils.save(newBitmap, imgFile, Bitmap.CompressFormat.JPEG, 80)
                imgFile
            }
            // The path is added only after the JPEG has been written.
            _images.add(imageFile.path)
            imagePathSource.value = _images
        }
    }

    fun getProblemType() {
        launchRequest(true, {
            val result = model.fetchProblemTypes()
            problemTypeSource.postValue(result.data)
        }, { error ->
            if (error is ApiException) {
                app.showToast(error.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToast(R.string.toast_network_error)
            }
        })
    }

    fun submit(
        feedbackType: Int,
        suggestString: String,
        mobile: String?,
        email: String?,
        callback: () -> Unit
    ) {
        // A missing username, email or mobile is sent as an empty string.
        val map = hashMapOf<String, Any>(
            "description" to suggestString,
            "feedback_type" to feedbackType,
            "name" to UserSession.loginResult?.username.orEmpty(),
            "userId" to UserSession.userId,
            "email" to email.orEmpty(),
            "mobile" to mobile.orEmpty()
        )
        launchRequest(true, {
            if (_images.isNotEmpty()) {
                val images = arrayListOf<String>()
                // Images upload one at a time in list order, and the returned server paths go to
                // img_path as a JSON array string. An exception from any upload leaves the block
                // before submitFeedback runs.
                _images.forEach { path ->
                    images.add(model.uploadImage(path))
                }
                map["img_path"] = GsonUtils2.instance.toJson(images)
            }
            if (uploadLog) {
                val logPath = uploadLogFile()
                if (logPath != null && logPath.isNotEmpty()) {
                    map["app_log"] = logPath
                }
            }
            model.submitFeedback(map)
            // The callback runs only after submitFeedback returns without throwing.
            callback.invoke()
        }, { error ->
            if (error is ApiException) {
                app.showToast(error.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToast(R.string.toast_network_error)
            }
        })
    }

    private suspend fun uploadLogFile(): String? {
        val files = getLogFiles()
        if (files.isNullOrEmpty()) {
            return null
        }
        val zipFile = File(app.externalMediaDirs.firstOrNull()?.absolutePath, "log.zip")
        // A log.zip left by an earlier call is removed before zipping.
        if (zipFile.exists()) {
            zipFile.delete()
        }
        val zipped = withContext(Dispatchers.IO) {
            try {
                ZipUtils.zipFiles(files, zipFile)
            } catch (ex: Exception) {
                Logger.e(ex)
                false
            }
        }
        // A failed archive is not sent: the feedback goes without app_log, as with no log files.
        if (!zipped) return null
        // The temporary archive is deleted after upload. If uploadLog throws, this deletion is
        // skipped and the next call removes the file.
        val logPath = model.uploadLog(zipFile)
        if (zipFile.exists()) {
            zipFile.delete()
        }
        return logPath
    }
}
