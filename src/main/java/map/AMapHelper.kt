/*
 * Wraps AMap map setup, path drawing and one reusable location client. setupMap configures
 * gestures and the my-location layer. getOrCreateClient builds the client once, using the cached
 * option object from createOption. startLocation, stopLocation and destroy act on that client only
 * after it exists. drawCompressedPath shifts points to GCJ-02, compresses them and hands them to
 * drawPath, which adds markers, a polyline and a camera fit.
 */
package map

import android.content.Context
import android.graphics.Color
import android.location.Location

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.valrevo.amap.R
import com.valrevo.bean.LatLngPoint

import geo.CoordinateTransform

import kotlin.math.roundToLong

class AMapHelper {

    // 高德定位客户端
    private var locationClient: AMapLocationClient? = null

    // 高德基础定位参数
    private var clientOption: AMapLocationClientOption? = null

    /**
     * 初始化地图配置、样式、定位数据源
     * @param aMap 高德地图核心对象
     * @param locationSource 定位数据源
     */
    fun setupMap(aMap: AMap, locationSource: LocationSource) {
        // 1. 设定地图默认缩放
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f))
        // 2. 设置地图文字图层层级
        aMap.setMapTextZIndex(2)

        // 3. UI控件配置
        val uiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isZoomGesturesEnabled = true
        uiSettings.isCompassEnabled = false
        uiSettings.isRotateGesturesEnabled = true
        uiSettings.isTiltGesturesEnabled = true
        uiSettings.isMyLocationButtonEnabled = false

        // 4. 我的位置样式配置
        val myLocationStyle = MyLocationStyle().apply {
            myLocationType(1)
            // Fully transparent stroke and fill colours hide the accuracy circle, so only the icon
            // shows.
            strokeColor(Color.argb(0, 0, 0, 0))
            radiusFillColor(Color.argb(0, 0, 0, 0))
            myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_self))
            // Anchor 0.5, 0.5 centres the icon on the location point.
            anchor(0.5f, 0.5f)
        }
        aMap.setMyLocationStyle(myLocationStyle)

        // 5. 绑定定位数据源
        aMap.setLocationSource(locationSource)
        // 6. 开启我的位置显示
        aMap.isMyLocationEnabled = true
    }

    /**
     * 销毁定位客户端
     */
    fun destroy() {
        // clientOption stays cached, so a client created later reuses the same option object.
        locationClient?.onDestroy()
        locationClient = null
    }

    /**
     * 纯工具：计算轨迹总距离（米）
     * @param latLngs 原始坐标串
     * @return 累加轨迹长度
     */
    fun calculateDistance(latLngs: List<LatLng>): Long {
        // Fewer than two points give 0, because there is no segment to measure.
        if (latLngs.size < 2) return 0
        var distance = 0.0
        val amapLocations = ArrayList<LatLng>()
        // 批量转换坐标系
        for (item in latLngs) {
            // Every point is converted with wgs84ToGcj02 before it is measured.
            val gcjLatLng = CoordinateTransform.wgs84ToGcj02(item.latitude, item.longitude)
            amapLocations.add(LatLng(gcjLatLng[0], gcjLatLng[1]))
        }
        var lastLocation = amapLocations[0]
        // Sums consecutive segment lengths in metres. For example, three points 100 m and 250 m
        // apart give 350.0.
        for (i in 1..amapLocations.lastIndex) {
            val nowLocation = amapLocations[i]
            distance += AMapUtils.calculateLineDistance(lastLocation, nowLocation)
            lastLocation = nowLocation
        }
        // The total is rounded to the nearest metre, for example 349.5 gives 350.
        return distance.roundToLong()
    }

    /**
     * 纯工具：dp转px，适配不同手机像素密度
     */
    fun dp2px(context: Context, dpValue: Float): Float {
        val metrics = context.resources.displayMetrics
        // Density is pixels per dp, so 6 dp on a density-3 screen gives 18 px.
        return metrics.density * dpValue
    }

    /**
     * 轨迹绘制 + 镜头自动聚焦全路线
     * @param context 上下文
     * @param aMap 高德地图对象
     * @param w 地图宽，不大于0时使用屏幕宽度
     * @param h 地图高，不大于0时使用屏幕高度
     * @param locationList 原始轨迹
     */
    fun drawPath(context: Context, aMap: AMap, w: Int, h: Int, locationList: List<LatLng>?) {
        // 空校验
        if (locationList.isNullOrEmpty() || locationList.size < 2) return

        // 绘制线段配置
        val polylineOptions = PolylineOptions()
        val boundsBuilder = LatLngBounds.Builder()

        // The size check above guarantees at least two points, so index 0 and the last index
        // differ and both markers get set.
        var startMarkerOptions: MarkerOptions? = null
        var endMarkerOptions: MarkerOptions? = null

        // 坐标累加用于求中心点
        var dLatitude = 0.0
        var dLongitude = 0.0

        // 遍历轨迹点，添加图标、画线、统计边界
        for (i in locationList.indices) {
            val item = locationList[i]

            // 起点大头针
            if (i == 0) {
                startMarkerOptions = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_path_start))
                    .position(item)
            }
            // 终点大头针
            else if (i == locationList.size - 1) {
                endMarkerOptions = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_path_end))
                    .position(item)
            }
            polylineOptions.add(item)
            boundsBuilder.include(item)
            // Raw coordinate sums give a plain arithmetic mean for the centre, not a geographic
            // centroid.
            dLatitude += item.latitude
            dLongitude += item.longitude
        }

        // 地图移动到轨迹平均中心点
        val centerLatLng = LatLng(
            dLatitude / locationList.size,
            dLongitude / locationList.size
        )
        // This instant move is followed at once by the animated bounds fit below, which sets the
        // final view.
        aMap.moveCamera(CameraUpdateFactory.newLatLng(centerLatLng))

        // 地图自适应边距
        val realW = if (w <= 0) context.resources.displayMetrics.widthPixels else w
        val realH = if (h <= 0) context.resources.displayMetrics.heightPixels else h
        // The padding is 10% of the width and is used on every side. For example, width 1080 gives
        // 108 px.
        val margin = (0.1 * realW).toInt()
        // 移动镜头适配整段轨迹
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                boundsBuilder.build(),
                realW,
                realH,
                margin
            )
        )

        // The line is 6 dp wide in a fixed colour, drawn geodesic, with z-index 999 so it sits
        // above overlays with a lower index.
        val pathColor = Color.parseColor("#FF5151")
        val width = dp2px(context, 6f)
        // 轨迹线样式配置
        polylineOptions.width(width)
            .geodesic(true)
            .color(pathColor)
            .zIndex(999f)

        // 地图添加轨迹线
        aMap.addPolyline(polylineOptions)
        // 地图添加起点终点标记
        aMap.addMarker(startMarkerOptions)
        aMap.addMarker(endMarkerOptions)
    }

    /**
     * 初始化&复用定位客户端
     * @param context 上下文
     * @param locationListener 监听回调
     * @param onceLocation 是否单次定位
     */
    fun getOrCreateClient(
        context: Context,
        locationListener: AMapLocationListener,
        onceLocation: Boolean = false
    ): AMapLocationClient {
        // 单例复用客户端
        if (locationClient == null) {
            // The listener and option are bound only on first creation. Later calls return the
            // existing client and ignore the new listener and onceLocation.
            locationClient = AMapLocationClient(context)
            locationClient?.setLocationListener(locationListener)
            val option = createOption(onceLocation)
            locationClient?.setLocationOption(option)
        }
        return locationClient!!
    }

    /**
     * 高德定位参数配置
     * @param onceLocation 是否单次定位
     */
    fun createOption(onceLocation: Boolean): AMapLocationClientOption {
        // The option object is built once; each call only overwrites its once-location flag on
        // that shared object.
        if (clientOption == null) {
            clientOption = AMapLocationClientOption().apply {
                // 设置定位场景为出行
                setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport)
                // 设置定位模式为高精度模式
                setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                // 设置定位间隔，单位毫秒
                setInterval(2000L)
                // 设置定位同时是否需要返回地址描述
                setNeedAddress(true)
                //设置网络请求超时时间
                setHttpTimeOut(20000L)
            }
        }
        // 设置是否单次定位
        clientOption?.setOnceLocation(onceLocation)
        return clientOption!!
    }

    /**
     * 镜头移动到指定位置，未指定时使用地图当前定位点
     */
    fun moveToLocation(aMap: AMap?, location: Location?) {
        // Uses the given location first, then the map's current my-location point. It returns if
        // neither exists.
        val target = location ?: aMap?.myLocation ?: return
        // Still needed because target can come from location alone while aMap is null.
        aMap ?: return
        // changeLatLng moves the centre and keeps the current zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(target.latitude, target.longitude)))
    }

    /**
     * 开启高德定位
     */
    fun startLocation() {
        // Does nothing until getOrCreateClient has created the client.
        locationClient?.startLocation()
    }

    /**
     * 停止高德定位服务
     */
    fun stopLocation() {
        locationClient?.stopLocation()
    }

    /**
     * 轨迹压缩降噪 + 复用绘图方法
     */
    fun drawCompressedPath(
        context: Context,
        aMap: AMap,
        w: Int,
        h: Int,
        locationList: List<LatLng>?
    ) {
        // Requires at least three points, one more than drawPath needs.
        if (locationList.isNullOrEmpty() || locationList.size <= 2) return
        val amapLocations = ArrayList<LatLng>()
        // 批量转换坐标系
        for (item in locationList) {
            // Points are converted with wgs84ToGcj02 here, then compressed and passed on;
            // drawPath itself converts nothing.
            val gcjLatLng = CoordinateTransform.wgs84ToGcj02(item.latitude, item.longitude)
            amapLocations.add(LatLng(gcjLatLng[0], gcjLatLng[1]))
        }
        // 道格拉斯算法压缩轨迹
        val compressedPoints = LatLngPoint.Douglas(amapLocations, 5.0).compress()
        // 调用通用绘制方法
        drawPath(context, aMap, w, h, compressedPoints)
    }
}
