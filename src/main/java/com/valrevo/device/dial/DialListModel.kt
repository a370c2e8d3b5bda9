package com.valrevo.device.dial

import app.api.ApiService
import com.valrevo.device.dial.custom.my.bean.SaveDialWallpaperBody
import com.valrevo.device.dial.custom.tg.bean.GetVelsaRioBody
import com.valrevo.device.dial.custom.tg.bean.SaveVelsaRioBody
import com.valrevo.device.dial.custom.zh.bean.GetGarteLixBody
import com.valrevo.device.dial.custom.zh.bean.SaveGarteLixBody
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.DataRepository
import user.session.UserSession

/**
 * The dial market on the server, asked by the watch's dial query key (DeviceStateModel.getDialQueryKey):
 * recommended dials, categories, pages of a category or of the whole market, the user's dials.
 */
class DialListModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val service by lazy { createService(ApiService::class.java) }

    suspend fun getRecommendDials(key: String) = service.getTouchLinkArrPosDials(key)

    suspend fun getCategories(key: String) = service.getCloudWatchTypes(key).data.orEmpty()

    /** A page (from 1) of the category's dials, or of the whole market by downloads when typeId is 0. */
    suspend fun getDials(typeId: Long, page: Int, key: String) =
        (if (typeId > 0) service.getTouchLinkCloudWatchPage(typeId, page, key) else service.getCloudWatchPage(key, page)).data?.list.orEmpty()

    suspend fun getUserDials(page: Int, key: String) = service.getUserWatchPage(UserSession.userId, page, key).data?.list.orEmpty()

    /** Tells the server the user installed the dial (its download count and the user's dials). */
    suspend fun uploadDownloadNum(dialId: Int) = service.uploadDownloadNum(mapOf("watchId" to dialId.toString()))

    suspend fun deleteUserDial(dialId: Int) = service.delUserWatch(mapOf("watchId" to dialId.toString()))

    /** The user's TG custom dial (the server's default before one is saved). */
    suspend fun getTgCustomWallpaper(key: String) = service.getTgCustomWallpapers(GetVelsaRioBody(UserSession.userId, key)).data?.firstOrNull()

    suspend fun saveTgCustomWallpaper(body: SaveVelsaRioBody) = service.saveTgCustomWallpaper(body)

    /** The user's custom dial style of the "my" (LCT) line. */
    suspend fun getLctCustomWallpaper(key: String) = service.getLctCustomWallpapers(UserSession.userId, key).data?.firstOrNull()

    suspend fun saveLctCustomWallpaper(body: SaveDialWallpaperBody) = service.saveLctCustomWallpaper(body)

    /** The user's custom dial of the "zh" line (the server's default before one is saved). */
    suspend fun getZhCustomWallpaper(key: String) = service.getCustomWallpapers(GetGarteLixBody(UserSession.userId, key)).data?.firstOrNull()

    suspend fun saveZhCustomWallpaper(body: SaveGarteLixBody) = service.saveCustomWallpaper(body)
}
