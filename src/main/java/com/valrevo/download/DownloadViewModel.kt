package com.valrevo.download

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads a file (a dial) into the phone's storage: the percent done, then whether the whole
 * file arrived (a failed download leaves no file).
 */
class DownloadViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model) {

    private val progress = MutableLiveData<Int>()
    private val finished = MutableLiveData<Boolean>()

    fun downloadProgress(): LiveData<Int> = progress

    fun downloadFinished(): LiveData<Boolean> = finished

    fun download(url: String, file: File) {
        viewModelScope.launch {
            val succeed = withContext(Dispatchers.IO) {
                runCatching {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body!!
                        check(response.isSuccessful)
                        val total = body.contentLength()
                        var done = 0L
                        var percent = -1
                        file.parentFile?.mkdirs()
                        file.outputStream().use { out ->
                            val input = body.byteStream()
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                out.write(buffer, 0, read)
                                done += read
                                val now = if (total > 0) (done * 100 / total).toInt() else 0
                                if (now != percent) progress.postValue(now.also { percent = it })
                            }
                        }
                        check(total <= 0 || done == total)
                    }
                }.isSuccess
            }
            if (!succeed) file.delete()
            finished.value = succeed
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
