package helper

import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.valrevo.device.bean.Weather

/**
 * Shows today's weather on the watch, or turns the weather off there.
 */
class WeatherSyncHelper(private val client: TGClient) {
    /** done runs once the watch answered, whatever the answer. */
    fun sync(enable: Boolean, city: String?, weather: Weather?, done: () -> Unit) {
        val on = enable && weather != null
        client.commandBuilder.syncWeather(
            on, city ?: "", weather?.type ?: 0, weather?.temp ?: 0, weather?.minTemp ?: 0, weather?.maxTemp ?: 0
        ).execute(object : TGCallback<Void> {
            override fun onSuccess(data: Void?) = done()

            override fun onFailure(throwable: Throwable?) = done()
        })
    }
}
