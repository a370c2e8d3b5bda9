/*
 * Declares the Retrofit service that the app uses for its backend calls: account and login, device
 * binding and settings, uploads and graphs of health data, watch-face catalog and wallpapers, OTA
 * checks, weather and help pages. Retrofit builds the implementation from these annotations, and
 * each suspend call sends one HTTP request. @Path values are placed into the relative URL, @Query
 * values are appended, @Field and @FieldMap values are form-encoded, and @Body objects are
 * serialized by the configured converter. The decoded BaseResponse envelope is returned. Every
 * method except uploadFeedbackLog and getAppNewVersion carries @DomainName("dynamic"), and only
 * the two uploads carry @Timeout; code outside this interface reads both annotations. Several
 * server paths are declared more than once with different parameter shapes, so the method you pick
 * decides how the request is encoded.
 */
package app.api

import com.valrevo.appset.enty.LanguageEntity
import com.valrevo.appset.enty.ThirdEnty
import com.valrevo.appset.http.FeedbackStyleEnty
import com.valrevo.bind.bean.DeviceBind
import com.valrevo.bind.selectproduct.Product
import com.valrevo.bind.selectproduct.Series
import com.valrevo.config.bean.ImageBean
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.device.AlarmEntity
import com.valrevo.device.bean.AlarmBody
import com.valrevo.device.bean.City
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.DeviceInfo
import com.valrevo.device.bean.Dial
import com.valrevo.device.bean.IxdeDor
import com.valrevo.device.bean.DisplayTimeBody
import com.valrevo.device.bean.GlobalConfigResp
import com.valrevo.device.bean.HeartRateMonitorConfigBody
import com.valrevo.device.bean.NotDisturbConfigBody
import com.valrevo.device.bean.OtaInfo
import com.valrevo.device.bean.RaiseWristConfigBody
import com.valrevo.device.bean.RemindDrinkingBody
import com.valrevo.device.bean.RemindMessageBody
import com.valrevo.device.bean.RemindSedentaryBody
import com.valrevo.device.bean.SwitchDeviceBody
import com.valrevo.device.bean.Weather
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import com.valrevo.device.dial.custom.my.bean.SaveDialWallpaperBody
import com.valrevo.device.dial.custom.tg.bean.GetVelsaRioBody
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.SaveVelsaRioBody
import com.valrevo.device.dial.custom.zh.bean.GetGarteLixBody
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.device.dial.custom.zh.bean.SaveGarteLixBody
import com.valrevo.device.message.MessageItem
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.http.Page
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.main.bean.AppNewVersion
import com.valrevo.main.bean.HeartRateBody
import com.valrevo.main.bean.HomeRespData
import com.valrevo.main.bean.SaveStressRequest
import com.valrevo.main.bean.SleepBody
import com.valrevo.main.bean.SpoBody
import com.valrevo.main.bean.SportRecordBody
import com.valrevo.main.bean.StepsBody
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.privacysetting.cloudstorage.bean.CloudStorageConfig
import com.valrevo.regioncode.v2.RegionHost
import com.valrevo.retrofit.DomainName
import com.valrevo.retrofit.Timeout
import com.valrevo.spo.bean.SpoRespData
import com.valrevo.sport.bean.HeartRateRespData
import com.valrevo.sport.bean.SportRecordRespData
import com.valrevo.sport.bean.SportSummaryRespData
import com.valrevo.state.bean.SleepRespData
import com.valrevo.state.bean.StepsRespData
import com.valrevo.stress.bean.GetStressGraphRequest
import com.valrevo.stress.bean.StressRespData
import com.valrevo.user.bean.RemindCall

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface ApiService {
    @Timeout(writeTimeout = 120)
    @Multipart
    @POST("api/feedback/feedbackImgUpload")
    @DomainName("dynamic")
    suspend fun uploadFeedbackImage(@Part photos: MultipartBody.Part): BaseResponse<String>

    /** The app's logs (a zip) sent with a feedback; answers the server's path of them. */
    @Timeout(writeTimeout = 120)
    @Multipart
    @POST("api/feedback/feedbackLogUpload")
    suspend fun uploadFeedbackLog(@Part log: MultipartBody.Part): BaseResponse<String>

    /**
     * A POST with no body and no parameters. Unlike the methods after it, it has no DomainName
     * annotation.
     */
    @POST("api/ota/app/v2/upgrade")
    suspend fun getAppNewVersion(): BaseResponse<AppNewVersion>

    /**
     * A GET with no arguments; the LanguageEntity list comes back as the data of BaseResponse.
     */
    @GET("api/appconfig/getAppLanguage")
    @DomainName("dynamic")
    suspend fun getAppLanguages(): BaseResponse<List<LanguageEntity>>

    /**
     * productId fills the {deviceType} segment. Retrofit percent-encodes it, so a value containing
     * "/" becomes "%2F" rather than adding an extra segment.
     */
    @GET("api/appconfig/getDeviceLanguage/{deviceType}")
    @DomainName("dynamic")
    suspend fun getDeviceLanguages(@Path("deviceType") productId: String): BaseResponse<List<LanguageEntity>>

    /**
     * A GET with no arguments that returns a list of CityItem.
     */
    @GET("api/appconfig/getChinaCity")
    @DomainName("dynamic")
    suspend fun getChinaCities(): BaseResponse<List<CityItem>>

    /**
     * 获取表盘市场表盘分类
     */
    @GET("api/watch/touchlink/getCloudWatchType/{deviceType}")
    @DomainName("dynamic")
    suspend fun getCloudWatchTypes(@Path("deviceType") deviceType: String): BaseResponse<List<IxdeDor>>

    /**
     * Three path segments are filled in this order: type id, page number, product id. For example,
     * (5, 2, "X") requests api/watch/touchlink/v2/getTouchLinkCloudWatch/5/2/X, and the answer is
     * one Page of Dial.
     */
    @GET("api/watch/touchlink/v2/getTouchLinkCloudWatch/{watchTypeId}/{pageNum}/{deviceType}")
    @DomainName("dynamic")
    suspend fun getTouchLinkCloudWatchPage(
        @Path("watchTypeId") watchTypeId: Long,  
        @Path("pageNum") pageNumber: Int, 
        @Path("deviceType") productId: String
    ): BaseResponse<Page<Dial>>

    /**
     * lat and lng are strings, so the caller controls their formatting; unit is an Int written
     * with toString. For example, ("22.5", "114.1", 1) requests
     * api/weather/getWeather/22.5/114.1/1.
     */
    @GET("api/weather/getWeather/{lat}/{lng}/{unit}")
    @DomainName("dynamic")
    suspend fun getWeather(
        @Path("lat") lat: String,
        @Path("lng") lng: String,
        @Path("unit") unit: Int
    ): BaseResponse<Weather>

    /**
     * Uses the same lat/lng path form as getWeather without the unit segment, and answers a single
     * City.
     */
    @GET("api/weather/getReverseCoding/{lat}/{lng}")
    @DomainName("dynamic")
    suspend fun getReverseGeocoding(@Path("lat") lat: String, @Path("lng") lng: String): BaseResponse<City>

    /**
     * A form-encoded POST: the four fields become a body such as
     * userId=7&deviceId=3&date=…&range=…, with date and range sent exactly as given.
     * getBloodOxygenGraph, getHeartRateGraph and getStepGraph share this shape.
     */
    @FormUrlEncoded
    @POST("api/slumber/v2/getSlumberGraph")
    @DomainName("dynamic")
    suspend fun getSlumberGraph(
        @Field("userId") userId: Long,
        @Field("deviceId") deviceId: Long,
        @Field("date") date: String,
        @Field("range") range: String
    ): BaseResponse<SleepRespData>

    /**
     * A GET with no arguments whose data is a String.
     */
    @GET("api/comm/help/getConnectionTutorial")
    @DomainName("dynamic")
    suspend fun getConnectionTutorial(): BaseResponse<String>

    /**
     * The whole list is serialized as one array body. The data type is Any?, so callers can rely
     * only on the envelope fields.
     */
    @POST("api/sport/saveSportRecord")
    @DomainName("dynamic")
    suspend fun saveSportRecords(@Body sportRecords: List<SportRecordBody>): BaseResponse<Any?>

    /**
     * Paging parameters travel as a free-form map body, so keys and value types are not checked
     * here. The data may be null.
     */
    @POST("api/sport/findByPage")
    @DomainName("dynamic")
    suspend fun findSportRecordsByPage(@Body params: Map<String, Any>): BaseResponse<SportRecordRespData?>

    /**
     * The map body is serialized as one object; the answer is typed as SportSummaryRespData.
     */
    @POST("api/sport/v2/getSportSummary")
    @DomainName("dynamic")
    suspend fun getSportSummary(@Body body: Map<String, Any>): BaseResponse<SportSummaryRespData>

    /**
     * The Long sportId is written with toString into the last path segment.
     */
    @GET("api/sport/getSportRecordDetailed/{sportId}")
    @DomainName("dynamic")
    suspend fun getSportRecordDetail(@Path("sportId") sportId: Long): BaseResponse<DBSportRecordBean>

    /**
     * A batch upload in which the list of HeartRateBody becomes one array body.
     */
    @POST("api/heart/saveHeartRatesSync")
    @DomainName("dynamic")
    suspend fun saveHeartRatesSync(@Body body: List<HeartRateBody>): BaseResponse<Any>

    /**
     * A batch upload in which the list of SaveStressRequest becomes one array body.
     */
    @POST("api/stress/v2/saveStress")
    @DomainName("dynamic")
    suspend fun saveStress(@Body list: List<SaveStressRequest>): BaseResponse<Any>

    /**
     * The typed request object is serialized as the whole body.
     */
    @POST("api/stress/getStressGraph")
    @DomainName("dynamic")
    suspend fun getStressGraph(@Body getStressGraphRequest: GetStressGraphRequest): BaseResponse<StressRespData>

    @FormUrlEncoded
    @POST("api/retrieve_password")
    @DomainName("dynamic")
    suspend fun retrievePassword(
        @Field("password") password: String, @Field("username") username: String, @Field("verify_code") verifyCode: String
    ): BaseResponse<String>

    /**
     * The body is a map whose values may be null; how nulls are written depends on the converter.
     */
    @POST("api/v2/resetPassword")
    @DomainName("dynamic")
    suspend fun resetPassword(@Body body: Map<String, Any?>): BaseResponse<String>

    /**
     * A map body; the data is untyped Any.
     */
    @POST("api/user/savePassWord")
    @DomainName("dynamic")
    suspend fun savePassword(@Body body: Map<String, Any>): BaseResponse<Any>

    /**
     * A map body; the data is untyped Any.
     */
    @POST("api/user/bindMobile")
    @DomainName("dynamic")
    suspend fun bindMobile(@Body body: Map<String, Any>): BaseResponse<Any>

    /**
     * Five form fields are sent together, and none is nullable, so every key is always present.
     * The answer uses the same LoginResultDataEnty envelope as apiLogin and login.
     */
    @FormUrlEncoded
    @POST("api/register")
    @DomainName("dynamic")
    suspend fun register(
        @Field("password") password: String,
        @Field("region") region: String,
        @Field("system") system: String,
        @Field("username") username: String,
        @Field("verify_code") verifyCode: String,
    ): BaseResponse<LoginResultDataEnty>

    /**
     * A form POST of username and password only, returning LoginResultDataEnty.
     */
    @FormUrlEncoded
    @POST("api/apiLogin")
    @DomainName("dynamic")
    suspend fun apiLogin(
        @Field("password") password: String, @Field("username") username: String
    ): BaseResponse<LoginResultDataEnty>

    /**
     * The map entries and the explicit region field are form-encoded into one body, and source
     * fills the path. Retrofit throws IllegalArgumentException if any map value is null, even
     * though the type allows Any?.
     */
    @FormUrlEncoded
    @POST("api/authTokenLogin/{source}")
    @DomainName("dynamic")
    suspend fun authTokenLogin(
        @FieldMap param: Map<String, Any?>, @Field("region") region: String, @Path("source") source: String
    ): BaseResponse<LoginResultDataEnty>

    /**
     * Posts the same path and form as authTokenLogin, with the path and region parameters in
     * reverse order. The data is left untyped as Any?.
     */
    @FormUrlEncoded
    @POST("api/authTokenLogin/{source}")
    @DomainName("dynamic")
    suspend fun authTokenLoginBySource(
        @FieldMap param: Map<String, Any?>, @Path("source") source: String, @Field("region") region: String
    ): BaseResponse<Any?>

    /**
     * A map body; Retrofit hands values of type Any? to the converter without checking them.
     */
    @POST("api/user/cancellationAccount")
    @DomainName("dynamic")
    suspend fun cancelAccount(@Body cancelAccountBody: Map<String, Any?>): BaseResponse<Any>

    /**
     * A map body; the data is Any?.
     */
    @POST("api/user/thirdPartyUnbundling")
    @DomainName("dynamic")
    suspend fun thirdPartyUnbinding(@Body unbindResp: Map<String, Any?>): BaseResponse<Any?>

    /**
     * The typed CloudStorageConfig is posted as the body, and the data comes back as a nullable
     * Long.
     */
    @POST("api/appdata/upload/config/saveAppDataUploadConfig")
    @DomainName("dynamic")
    suspend fun saveAppDataUploadConfig(@Body config: CloudStorageConfig): BaseResponse<Long?>

    /**
     * Reads back the same CloudStorageConfig type that saveAppDataUploadConfig posts.
     */
    @GET("api/appdata/upload/config/getAppDataUploadConfig")
    @DomainName("dynamic")
    suspend fun getAppDataUploadConfig(): BaseResponse<CloudStorageConfig>

    /**
     * A map body whose values are non-null Any.
     */
    @POST("api/appdata/upload/config/cleanUserCloudData")
    @DomainName("dynamic")
    suspend fun cleanUserCloudData(@Body params: Map<String, Any>): BaseResponse<Any?>

    @POST("api/user/saveApiUserInfo")
    @DomainName("dynamic")
    @FormUrlEncoded
    suspend fun updateUserInfo(
        @Field("id") id: Long,
        @Field("nickname") nick: String? = null,
        @Field("gender") gender: String? = null,
        @Field("birthday") birthday: String? = null,
        @Field("height") height: String? = null,
        @Field("height_english") height_english: String? = null,
        @Field("weight") weight: String? = null,
        @Field("weight_english") weight_english: String? = null,
        @Field("steps_goal") stepsGoal: Int? = null,
        @Field("calories") calories: Int? = null,
        @Field("length_unit") length_unit: Int? = null,
        @Field("weight_unit") weight_unit: Int? = null,
        @Field("unit") unit: Int? = null,
        @Field("stand_num") standNum: Int? = null,
        @Field("sports_time") sportsTime: Int? = null,
    ): BaseResponse<LoginResultDataEnty?>

    @POST("api/user/saveApiUserInfo")
    @DomainName("dynamic")
    suspend fun saveUserGoals(
        @Query("id") id: Long,
        @Query("steps_goal") stepsGoal: Int,
        @Query("calories") calories: Int,
        @Query("stand_num") standNum: Int,
        @Query("sports_time") sportsTime: Int
    ): BaseResponse<Void>

    /**
     * Uses the same path again, with the form built from the map. Keys must be the server's field
     * names, such as "nickname", and a null value makes Retrofit throw.
     */
    @POST("api/user/saveApiUserInfo")
    @DomainName("dynamic")
    @FormUrlEncoded
    suspend fun saveUserInfo(@FieldMap info: Map<String, Any?>): BaseResponse<LoginResultDataEnty>

    /**
     * The list of SpoBody becomes one array body.
     */
    @POST("api/bloodOxygen/v2/saveBloodOxygen")
    @DomainName("dynamic")
    suspend fun saveBloodOxygen(@Body list: List<SpoBody>): BaseResponse<Any>

    /**
     * Takes the same four form fields as getSlumberGraph; the data is SpoRespData.
     */
    @FormUrlEncoded
    @POST("api/bloodOxygen/getBloodOxygenGraph")
    @DomainName("dynamic")
    suspend fun getBloodOxygenGraph(
        @Field("userId") userId: Long,
        @Field("deviceId") deviceId: Long,
        @Field("date") date: String,
        @Field("range") range: String
    ): BaseResponse<SpoRespData>

    /**
     * Takes the same four form fields as getSlumberGraph; the data is HeartRateRespData.
     */
    @FormUrlEncoded
    @POST("api/heart/getHeartRatesGraph")
    @DomainName("dynamic")
    suspend fun getHeartRateGraph(
        @Field("userId") userId: Long,
        @Field("deviceId") deviceId: Long,
        @Field("date") date: String,
        @Field("range") range: String
    ): BaseResponse<HeartRateRespData>

    /**
     * Takes the same four form fields, posted to api/step/getStep; the data is StepsRespData.
     */
    @FormUrlEncoded
    @POST("api/step/getStep")
    @DomainName("dynamic")
    suspend fun getStepGraph(
        @Field("userId") userId: Long,
        @Field("deviceId") deviceId: Long,
        @Field("date") date: String,
        @Field("range") range: String
    ): BaseResponse<StepsRespData>

    /**
     * The Long userId is written into the path.
     */
    @GET("api/device/getBindDeviceList/{userId}")
    @DomainName("dynamic")
    suspend fun getBindDeviceList(@Path("userId") userId: Long): BaseResponse<List<DeviceInfo>>

    /**
     * deviceType is percent-encoded into the path segment.
     */
    @GET("api/device/getAppMessageList/{deviceType}")
    @DomainName("dynamic")
    suspend fun getAppMessageList(@Path("deviceType") deviceType: String): BaseResponse<List<MessageItem>>

    /**
     * Creating an alarm returns a nullable AlarmEntity, while updateAlarms returns only a Void
     * envelope.
     */
    @POST("api/device/addAlarms")
    @DomainName("dynamic")
    suspend fun addAlarms(@Body body: AlarmBody): BaseResponse<AlarmEntity?>

    /**
     * The typed AlarmBody is posted, and no data is returned.
     */
    @POST("api/device/updateAlarms")
    @DomainName("dynamic")
    suspend fun updateAlarms(@Body body: AlarmBody): BaseResponse<Void>

    /**
     * The only input is alarmId in the query string, for example ?alarmId=42, so the POST body is
     * empty.
     */
    @POST("api/device/delAlarms")
    @DomainName("dynamic")
    suspend fun delAlarm(@Query("alarmId") alarmId: Long): BaseResponse<Void>

    /**
     * Two path segments are filled in this order: user id, then device id.
     */
    @GET("api/device/getAramsList/{userId}/{deviceId}")
    @DomainName("dynamic")
    suspend fun getAlarmList(
        @Path("userId") userId: Long, @Path("deviceId") deviceId: Long
    ): BaseResponse<List<AlarmEntity>>

    /**
     * A GET that carries both ids in the path and returns no data.
     */
    @GET("api/device/unboundDevice/{userId}/{deviceId}")
    @DomainName("dynamic")
    suspend fun unbindDevice(
        @Path("userId") userId: Long, @Path("deviceId") deviceId: Long
    ): BaseResponse<Void>

    /**
     * The typed NotDisturbConfigBody is posted as the body.
     */
    @POST("api/device/notDisturb")
    @DomainName("dynamic")
    suspend fun configNotDisturb(@Body body: NotDisturbConfigBody): BaseResponse<Void>

    /**
     * This method, configDeviceDisplayTime and configRemindCall all post to
     * api/device/deviceConfig with different body types. Here the body is a map of strings.
     */
    @POST("api/device/deviceConfig")
    @DomainName("dynamic")
    suspend fun configDeviceMap(@Body body: Map<String, String>): BaseResponse<Void>

    /**
     * The same path as configDeviceMap, with a DisplayTimeBody as the body.
     */
    @POST("api/device/deviceConfig")
    @DomainName("dynamic")
    suspend fun configDeviceDisplayTime(@Body body: DisplayTimeBody): BaseResponse<Void>

    /**
     * The same path again, with a RemindCall as the body.
     */
    @POST("api/device/deviceConfig")
    @DomainName("dynamic")
    suspend fun configRemindCall(@Body body: RemindCall): BaseResponse<Void>

    @FormUrlEncoded
    @POST("api/device/configWeather")
    @DomainName("dynamic")
    suspend fun configWeather(
        @Field("userId") userId: Long,
        @Field("deviceId") deviceId: Long,
        @Field("weather_on") weatherSwitch: Int?,
        @Field("city") city: String?,
        @Field("unit") unit: Int?
    ): BaseResponse<Void>

    /**
     * A narrower form for the same path as configWeather that always sends userId, deviceId and
     * unit.
     */
    @FormUrlEncoded
    @POST("api/device/configWeather")
    @DomainName("dynamic")
    suspend fun configWeatherUnit(
        @Field("userId") userId: Long, @Field("deviceId") deviceId: Long, @Field("unit") unit: Int
    ): BaseResponse<Void>

    /**
     * The typed RaiseWristConfigBody is posted as the body.
     */
    @POST("api/device/configRaiseWrist")
    @DomainName("dynamic")
    suspend fun configRaiseWrist(@Body body: RaiseWristConfigBody): BaseResponse<Void>

    /**
     * The typed RemindSedentaryBody is posted as the body.
     */
    @POST("api/device/configSedentary")
    @DomainName("dynamic")
    suspend fun configSedentary(@Body body: RemindSedentaryBody): BaseResponse<Void>

    /**
     * The typed RemindMessageBody is posted as the body.
     */
    @POST("api/device/configNewMessageNotify")
    @DomainName("dynamic")
    suspend fun configNewMessageNotify(@Body body: RemindMessageBody): BaseResponse<Void>

    /**
     * The typed RemindDrinkingBody is posted as the body.
     */
    @POST("api/device/configNewWaterNotify")
    @DomainName("dynamic")
    suspend fun configNewWaterNotify(@Body body: RemindDrinkingBody): BaseResponse<Void>

    /**
     * The typed HeartRateMonitorConfigBody is posted as the body.
     */
    @POST("api/device/configHeartMonitor")
    @DomainName("dynamic")
    suspend fun configHeartMonitor(@Body body: HeartRateMonitorConfigBody): BaseResponse<Void>

    /**
     * The typed SwitchDeviceBody is posted to the v2 path.
     */
    @POST("api/device/v2/connectDevice")
    @DomainName("dynamic")
    suspend fun connectDevice(@Body body: SwitchDeviceBody): BaseResponse<Void>

    /**
     * Kotlin names differ from the form keys: userId is sent as current_user_id and address as
     * mac. All five values are non-null, so every key is always sent.
     */
    @FormUrlEncoded
    @POST("api/device/bindDevice")
    @DomainName("dynamic")
    suspend fun bindDevice(
        @Field("current_user_id") userId: Long,
        @Field("mac") address: String,
        @Field("name") name: String,
        @Field("type") type: String,
        @Field("sn") sn: String,
    ): BaseResponse<DeviceBind>

    /**
     * A map body, returning the same DeviceBind type as bindDevice.
     */
    @POST("api/device/checkDeviceSerialNumber")
    @DomainName("dynamic")
    suspend fun checkDeviceSerialNumber(@Body sn: Map<String, Any?>): BaseResponse<DeviceBind>

    /**
     * The same map-body shape is posted here to the v1 path for a Page of Product, and to the v2
     * path below for a Page of Series.
     */
    @POST("api/device/getAppDevice")
    @DomainName("dynamic")
    suspend fun getAppDeviceProducts(@Body body: Map<String, Any?>): BaseResponse<Page<Product>>

    /**
     * The v2 path, answering a Page of Series.
     */
    @POST("api/device/v2/getAppDevice")
    @DomainName("dynamic")
    suspend fun getAppDeviceSeries(@Body body: Map<String, Any?>): BaseResponse<Page<Series>>

    /**
     * The form is built only from the map, and a null value makes Retrofit throw. The data may be
     * null.
     */
    @FormUrlEncoded
    @POST("api/device/getAppDeviceSdk")
    @DomainName("dynamic")
    suspend fun getAppDeviceSdk(@FieldMap param: Map<String, Any?>): BaseResponse<Product?>

    /**
     * Two path ids are filled in this order: user id, then device id.
     */
    @GET("api/device/getDeviceConfig/{userId}/{deviceId}")
    @DomainName("dynamic")
    suspend fun getDeviceConfig(
        @Path("userId") userId: Long, @Path("deviceId") deviceId: Long
    ): BaseResponse<DeviceConfig>

    /**
     * A map body whose values may be null; the data is Void.
     */
    @POST("api/device/updateDeviceInfo")
    @DomainName("dynamic")
    suspend fun updateDeviceInfo(@Body body: Map<String, Any?>): BaseResponse<Void>

    /**
     * 获取普通自定义表盘壁纸
     */
    @POST("api/watch/getCustomWatchWallpaper")
    @DomainName("dynamic")
    suspend fun getCustomWallpapers(@Body body: GetGarteLixBody): BaseResponse<List<GetDialWallpaperData>>

    /**
     * 保存普通自定义表盘壁纸
     */
    @POST("api/watch/saveCustomWatchWallpaper")
    @DomainName("dynamic")
    suspend fun saveCustomWallpaper(@Body body: SaveGarteLixBody): BaseResponse<Any?>

    /**
     * 获取普通自定义表盘壁纸
     */
    @GET("api/watch/lct01/getCustomWatchWallpaper/{userId}/{deviceType}")
    @DomainName("dynamic")
    suspend fun getLctCustomWallpapers(
        @Path("userId") userId: Long, @Path("deviceType") deviceType: String
    ): BaseResponse<List<GetLctDialWallpaperData>>

    /**
     * 保存普通自定义表盘壁纸
     */
    @POST("api/watch/lct01/saveCustomWatchWallpaper")
    @DomainName("dynamic")
    suspend fun saveLctCustomWallpaper(@Body body: SaveDialWallpaperBody): BaseResponse<Any?>

    /**
     * 获取tg自定义表盘壁纸
     */
    @POST("api/watch/oy06/getCustomWatchWallpaper")
    @DomainName("dynamic")
    suspend fun getTgCustomWallpapers(@Body body: GetVelsaRioBody): BaseResponse<List<GetTGDialWallpaperData>>

    /**
     * 保存tg表盘自定义
     */
    @POST("api/watch/oy06/saveCustomWatchWallpaper")
    @DomainName("dynamic")
    suspend fun saveTgCustomWallpaper(@Body body: SaveVelsaRioBody): BaseResponse<Any?>

    /**
     * 手表删除
     */
    @POST("api/watch/delUserWatch")
    @DomainName("dynamic")
    suspend fun delUserWatch(@Body body: Map<String, String>): BaseResponse<Void>

    /**
     * 拉取云端已经安装过的表盘
     */
    @GET("api/watch/getUserWatch/{userId}/{pageNum}/{deviceType}")
    @DomainName("dynamic")
    suspend fun getUserWatchPage(
        @Path("userId") userId: Long,
        @Path("pageNum") pageNum: Int,
        @Path("deviceType") productType: String
    ): BaseResponse<Page<Dial>>

    /**
     * 表盘市场表盘数量排序
     */
    @GET("api/watch/getCloudWatch/{deviceType}/{pageNum}")
    @DomainName("dynamic")
    suspend fun getCloudWatchPage(
        @Path("deviceType") productType: String,
        @Path("pageNum") pageNumber: Int
    ): BaseResponse<Page<Dial>>

    /**
     * 上传安装手表表盘的数量
     */
    @POST("api/watch/downloadNumUpload")
    @DomainName("dynamic")
    suspend fun uploadDownloadNum(@Body body: Map<String, String>): BaseResponse<Void>

    /**
     * 获取线上最新版本
     */
    @POST("api/ota/device/ota_upgrade")
    @DomainName("dynamic")
    suspend fun getOtaUpgrade(@Body otaRequestBody: Map<String, String>): BaseResponse<OtaInfo>

    /**
     * A string map body; the data is Void.
     */
    @POST("api/ota/downloadUpgradeMarker")
    @DomainName("dynamic")
    suspend fun downloadUpgradeMarker(@Body body: Map<String, String>): BaseResponse<Void>

    /**
     * A POST without parameters whose data is a String.
     */
    @POST("api/getVisitorToken")
    @DomainName("dynamic")
    suspend fun getVisitorToken(): BaseResponse<String>

    /**
     * A GET that returns a list of RegionHost.
     */
    @GET("api/v2/getArea")
    @DomainName("dynamic")
    suspend fun getRegionAreas(): BaseResponse<List<RegionHost>>

    /**
     * The first argument fills {username} and the second fills {checkType}; both are
     * percent-encoded path segments.
     */
    @GET("api/verifyCode/{username}/{checkType}")
    @DomainName("dynamic")
    suspend fun getVerifyCode(
        @Path("username") email: String, @Path("checkType") areaCode: String
    ): BaseResponse<LoginResultDataEnty>

    /**
     * A map body; the data is Any.
     */
    @POST("api/v2/verifyCode")
    @DomainName("dynamic")
    suspend fun sendVerifyCode(@Body body: Map<String, Any?>): BaseResponse<Any>

    /**
     * A map body; the data comes back as a String.
     */
    @POST("api/v2/compareVerifyCode")
    @DomainName("dynamic")
    suspend fun compareVerifyCode(@Body body: Map<String, Any?>): BaseResponse<String>

    /**
     * Returns a plain list of Dial rather than a Page.
     */
    @GET("api/watch/touchlink/getTouchLinkArrposidCloudWatch/{deviceType}")
    @DomainName("dynamic")
    suspend fun getTouchLinkArrPosDials(@Path("deviceType") deviceType: String): BaseResponse<List<Dial>>

    /**
     * Reads WomenHealData for one user id given in the path.
     */
    @GET("api/user/getValbeTor/{userId}")
    @DomainName("dynamic")
    suspend fun getValbeTor(@Path("userId") userId: Long): BaseResponse<WomenHealData>

    /**
     * Posts the same WomenHealData type that getValbeTor returns.
     */
    @POST("api/user/saveValbeTor")
    @DomainName("dynamic")
    suspend fun saveValbeTor(@Body valbeTor: WomenHealData): BaseResponse<Any>

    /**
     * userId is a String here, unlike the Long used elsewhere, and is written into the path
     * unchanged.
     */
    @GET("api/user/getThirdPartyBindingInfo/{userId}")
    @DomainName("dynamic")
    suspend fun getThirdPartyBindingInfo(@Path("userId") userId: String): BaseResponse<List<ThirdEnty>>

    /**
     * A map body; the data is Any.
     */
    @POST("api/thirdPartyBinding")
    @DomainName("dynamic")
    suspend fun thirdPartyBinding(@Body body: Map<String, Any?>): BaseResponse<Any>

    /**
     * A map body posted to the user path; the data is Any.
     */
    @POST("api/user/userBindingThirdParty")
    @DomainName("dynamic")
    suspend fun bindThirdParty(@Body body: Map<String, Any?>): BaseResponse<Any>

    /**
     * A JSON map body that returns LoginResultDataEnty, unlike the form-based apiLogin.
     */
    @POST("api/v2/login")
    @DomainName("dynamic")
    suspend fun login(@Body body: Map<String, Any?>): BaseResponse<LoginResultDataEnty>

    /**
     * A map body that also returns LoginResultDataEnty.
     */
    @POST("api/v2/userBindThirdParty")
    @DomainName("dynamic")
    suspend fun userBindThirdParty(@Body body: Map<String, Any?>): BaseResponse<LoginResultDataEnty>

    /**
     * A GET without parameters whose data is a String.
     */
    @GET("api/comm/help/androidBackgroundProtect")
    @DomainName("dynamic")
    suspend fun getAndroidBackgroundProtectHelp(): BaseResponse<String>

    /**
     * deviceType fills the path; the data is a String.
     */
    @GET("api/comm/help/getBackgroundProtect/{deviceType}")
    @DomainName("dynamic")
    suspend fun getBackgroundProtectHelp(@Path("deviceType") deviceType: String): BaseResponse<String>

    /**
     * A GET without parameters whose data is a String.
     */
    @GET("api/comm/help/getBluetoothWitchGuide")
    @DomainName("dynamic")
    suspend fun getBluetoothGuide(): BaseResponse<String>

    /**
     * deviceType fills the path; the answer is a list of ImageBean.
     */
    @GET("api/comm/getAppDeviceConfig/{deviceType}")
    @DomainName("dynamic")
    suspend fun getAppDeviceConfigImages(@Path("deviceType") deviceType: String): BaseResponse<List<ImageBean>>

    /**
     * The Int parameter named html fills {errorType}; for example, 2 requests
     * api/comm/getDeviceBindExceptionPage/2.
     */
    @GET("api/comm/getDeviceBindExceptionPage/{errorType}")
    @DomainName("dynamic")
    suspend fun getDeviceBindExceptionPage(@Path("errorType") html: Int): BaseResponse<String>

    /**
     * type fills {deviceType}; the data is a String.
     */
    @GET("api/download/downlGps/{deviceType}")
    @DomainName("dynamic")
    suspend fun getGpsDownloadUrl(@Path("deviceType") type: String): BaseResponse<String>

    /**
     * A GET without parameters whose data is a String.
     */
    @GET("api/comm/help/getFAQ")
    @DomainName("dynamic")
    suspend fun getFaq(): BaseResponse<String>

    /**
     * A map body; the HomeRespData may be null.
     */
    @POST("api/home/getHomeDate")
    @DomainName("dynamic")
    suspend fun getHomeData(@Body body: Map<String, Any?>): BaseResponse<HomeRespData?>

    /**
     * The list of StepsBody becomes one array body.
     */
    @POST("api/step/saveStep")
    @DomainName("dynamic")
    suspend fun saveSteps(@Body bodies: List<StepsBody>): BaseResponse<Any>

    /**
     * deviceType fills the path of the v2 help endpoint.
     */
    @GET("api/comm/help/v2/getDeviceBindingHelp/{deviceType}")
    @DomainName("dynamic")
    suspend fun getDeviceBindingHelp(
        @Path("deviceType") deviceType: String
    ): BaseResponse<String>

    /**
     * A map body of non-null values; the data is a nullable String.
     */
    @POST("api/feedback/saveFeedback")
    @DomainName("dynamic")
    suspend fun saveFeedback(@Body map: Map<String, Any>): BaseResponse<String?>

    /**
     * The list of SleepBody becomes one array body.
     */
    @POST("api/slumber/v2/saveSlumberSync")
    @DomainName("dynamic")
    suspend fun saveSlumberSync(@Body bodies: List<SleepBody>): BaseResponse<Any>

    @GET("api/comm/help/getPrivacyAgreement/agreement")
    @Headers("loginType:APP")
    @DomainName("dynamic")
    suspend fun getPrivacyAgreementAgreement(): BaseResponse<String?>

    /**
     * The same fixed loginType header as getPrivacyAgreementAgreement, on the privacy path.
     */
    @GET("api/comm/help/getPrivacyAgreement/privacy")
    @Headers("loginType:APP")
    @DomainName("dynamic")
    suspend fun getPrivacyAgreementPrivacy(): BaseResponse<String?>

    /**
     * java.util.ArrayList is the same class as Kotlin's ArrayList, and the list itself may be
     * null.
     */
    @GET("api/feedback/getFeedbackType")
    @DomainName("dynamic")
    suspend fun getFeedbackTypes(): BaseResponse<ArrayList<FeedbackStyleEnty>?>

    /**
     * A map body of strings; the GlobalConfigResp may be null.
     */
    @POST("api/function/getFunctionConfig")
    @DomainName("dynamic")
    suspend fun getFunctionConfig(@Body body: Map<String, String>): BaseResponse<GlobalConfigResp?>
}
