/*
 * Lets the user pick a point on a Google map and returns it to the caller as a LatLng result.
 * initData registers the permission launcher and asks for the map asynchronously. onMapReady then
 * either turns on the location layer or starts a permission request, and fetches the device's last
 * location. That fix is shown on the map through a transformed copy, while its untransformed
 * coordinates become the selection. Map taps replace the selection, redraw the single marker and
 * refresh the geocoded labels. Permission results loop back into the same layer-and-location
 * steps, and Done returns whatever is selected.
 */
package com.valrevo.device.weather.city

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.valrevo.databinding.ActivitySelectPlaceBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import geo.CoordinateTransform
import log.Logger
import permission.PermissionHelper
import ext.LocationPermissions
import ext.setOnClick
import ext.setVisible
import ext.showToast

@Route(path = "/select_place/activity")
@AndroidEntryPoint
class SelectPlaceActivity : BaseActivity<SelectPlaceViewModel, ActivitySelectPlaceBinding>(),
    OnMapReadyCallback {

    /**
     * Set in initData, during creation, because activity result launchers must be registered
     * before the activity starts. It is null until then, hence the safe calls.
     */
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Null until onMapReady, so every map call before then is a no-op through the safe calls.
     */
    private var googleMap: GoogleMap? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var currentLocation: Location? = null
    /**
     * The map hands this in when it activates the custom LocationSource and clears it on
     * deactivate. moveCameraToCurrentLocation pushes positions through it, so the location dot
     * shows only what this activity feeds it.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    /**
     * The coordinates Done returns. Null until a location fix or a map tap, so Done does nothing
     * before then.
     */
    private var selectedLatLng: LatLng? = null
    /**
     * Camera target used only when the last-location request fails.
     */
    private val defaultLatLng = LatLng(-33.8523341, 151.2106085)

    override fun isCustomStatusBar(): Boolean {
        return true
    }

    override fun createViewBinding(): ActivitySelectPlaceBinding {
        return ActivitySelectPlaceBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        locationPermissionLauncher = registerPermissionLauncher()

        if (savedInstanceState != null) {
            currentLocation = savedInstanceState.getParcelable("location")
            savedInstanceState.getParcelable<CameraPosition>("camera_position")
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Nullable cast: if no map fragment is found, getMapAsync is never called and onMapReady
        // never runs.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun registerPermissionLauncher() =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            this::onPermissionResult
        )

    private fun showSelectedMarker() {
        selectedLatLng?.let {
            // Clearing first keeps at most one marker on the map. Nothing happens while no point
            // is selected.
            googleMap?.clear()
            googleMap?.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_place))
                    .title(getString(R.string.current_location))
                    .position(it)
            )
        }
    }

    /**
     * Reverse geocodes the selection and shows its feature name and first address line. The place
     * label, address label and icon are shown only when both strings are non-empty.
     */
    private fun updateAddress() {
        selectedLatLng?.let { latLng ->
            CoordinateTransform.reverseGeocode(
                this@SelectPlaceActivity,
                latLng.latitude,
                latLng.longitude
            )?.let { address ->
                var isAddressValid = false
                // Any exception here leaves isAddressValid false, and the finally block then hides
                // the three views.
                try {
                    val featureName = address.featureName
                    val addressLine = address.getAddressLine(0)
                    isAddressValid = addressLine.isNotEmpty() && featureName.isNotEmpty()

                    if (isAddressValid) {
                        viewBinding.tvPlace.text = featureName
                        viewBinding.tvAddress.text = addressLine
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                } finally {
                    viewBinding.tvPlace.setVisible(isAddressValid)
                    viewBinding.tvAddress.setVisible(isAddressValid)
                    viewBinding.ivPlace.setVisible(isAddressValid)
                }
            } ?: let {
                // No address came back, so the same three views are hidden.
                viewBinding.tvPlace.setVisible(false)
                viewBinding.tvAddress.setVisible(false)
                viewBinding.ivPlace.setVisible(false)
            }
        }
    }

    /**
     * Shows the device fix in transformed coordinates but keeps the raw fix as the selection, so
     * Done returns untransformed values. It clears markers and moves the camera to zoom 15 but
     * adds no marker. It does nothing while currentLocation is null.
     */
    private fun moveCameraToCurrentLocation() {
        currentLocation?.let {
            //编码
            val copy = Location(it)
            val ds = CoordinateTransform.gcjEncrypt(
                copy.latitude,
                copy.longitude
            )
            copy.latitude = ds[0]
            copy.longitude = ds[1]
            val latLng = LatLng(copy.latitude, copy.longitude)

            // 记录原始 LatLng
            val originalLatLng = LatLng(it.latitude, it.longitude)
            selectedLatLng = originalLatLng

            googleMap?.clear()
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

            // 通知定位层更新位置
            locationChangedListener?.onLocationChanged(copy)
        }
    }

    private fun finishWithLatLng(latLng: LatLng) {
        val out = Intent().apply {
            putExtra("place_latlng", latLng)
        }
        // The caller reads the chosen point from result code 7 and the extra place_latlng.
        setResult(7, out)
        finish()
    }

    /**
     * Both branches launch the same permission set. Only the first, with no location permission at
     * all, goes through the helper's explain step.
     */
    private fun ensureLocationPermission() {
        // 无位置权限时先申请位置权限
        if (!LocationPermissions.isLocationGranted(this)) {
            PermissionHelper.explainThenRequest(
                this, rationale = {
                },
                request = {
                    locationPermissionLauncher?.launch(LocationPermissions.getPermissions())
                })
            return
        }

        // 有模糊位置但无精确位置 → 系统对话框申请“精确”
        if (!LocationPermissions.isPreciseLocationGranted(this)) {
            locationPermissionLauncher?.launch(
                LocationPermissions.getPermissions()
            )
        }
    }

    private fun onPermissionResult(
        grants: Map<String, Boolean>
    ) {
        // An empty grant map (an interrupted or cancelled request) grants nothing.
        val preciseGranted = grants.filter { it.value }.keys
        // Example: {fine: true, coarse: false} gives one granted key out of two, so allGranted is
        // false. If coarse also shows no rationale, it lands in permanentlyDenied and the settings
        // route is offered; otherwise a toast is shown.
        val allGranted = grants.isNotEmpty() && (preciseGranted.size == grants.size)

        // 靠 shouldShowRequestPermissionRationale 找“永久拒绝”的权限
        val newlyDeniedPermanently = grants.filter { !it.value }
        val permanentlyDenied = newlyDeniedPermanently
            .filterKeys { perm ->
                !ActivityCompat.shouldShowRequestPermissionRationale(this, perm)
            }
            .keys

        when {
            allGranted -> {
                // These are the same two steps as onMapReady, run now that permission is in place.
                enableMyLocationLayer()
                requestLastLocation()
            }

            permanentlyDenied.isNotEmpty() -> {
                PermissionHelper.requestOrOpenSettings(this, rationale = {
                }, request = {
                    locationPermissionLauncher?.launch(LocationPermissions.getPermissions())
                })
            }

            else -> showToast(R.string.permisssion_denied)
        }
    }

    @Suppress("MissingPermission")
    private fun enableMyLocationLayer() {
        // Before onMapReady there is no map to configure.
        if (googleMap == null) {
            return
        }
        try {
            if (LocationPermissions.isPreciseLocationGranted(this)) {
                googleMap?.isMyLocationEnabled = true
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                googleMap?.uiSettings?.isZoomControlsEnabled = false

                // Replaces the built-in location provider so the layer shows only positions pushed
                // through locationChangedListener.
                googleMap?.setLocationSource(object : LocationSource {
                    override fun activate(listener: LocationSource.OnLocationChangedListener) {
                        locationChangedListener = listener
                    }

                    override fun deactivate() {
                        locationChangedListener = null
                    }
                })

                // The tap listeners are installed only in this branch, so without precise
                // location, tapping the map selects nothing.
                googleMap?.setOnMarkerClickListener { onMarkerClick(it) }
                googleMap?.setOnMapClickListener { onMapClick(it) }
            } else {
                googleMap?.isMyLocationEnabled = false
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                // With the fix cleared, moveCameraToCurrentLocation does nothing until
                // requestLastLocation stores a new one.
                currentLocation = null
                ensureLocationPermission()
            }
        } catch (e: SecurityException) {
            Logger.error(e)
        }
    }


    override fun initView() {
        viewBinding.ivBack.setOnClick {
            finish()
        }
        // Makes the stored fix the selection again, recenters on it and refreshes the labels.
        viewBinding.ivLocation.setOnClick {
            moveCameraToCurrentLocation()
            updateAddress()
        }
        viewBinding.btnDone.setOnClick {
            // Done is ignored until a point is selected.
            val out = selectedLatLng ?: return@setOnClick
            finishWithLatLng(out) // ✅ 直接用地图坐标回传
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning with this request code sets up the layer and location again, in the same order
        // as onMapReady.
        if (requestCode == 4099) {
            // 返回后重新启用定位图层
            enableMyLocationLayer()
            requestLastLocation()
        }
    }

    /**
     * Called once the map requested in initData is ready. The layer step runs first so the
     * LocationSource is installed before the asynchronous last-location callback pushes a position
     * through it.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // The layer is enabled right away when permission is already granted; else it asks for it.
        enableMyLocationLayer()
        requestLastLocation()
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        try {
            // Without precise permission nothing is requested, and the camera stays where it is.
            if (LocationPermissions.isPreciseLocationGranted(this)) {
                // The listener is bound to this activity, so it is dropped when the activity
                // stops. A successful task can still carry a null result; then
                // moveCameraToCurrentLocation does nothing and updateAddress works on the previous
                // selection.
                fusedLocationClient.lastLocation
                    .addOnCompleteListener(this) { task ->
                        if (task.isSuccessful) {
                            // Set the map's camera position to the current location of the device.
                            currentLocation = task.result
                            moveCameraToCurrentLocation()
                            //更新地址
                            updateAddress()
                        } else {
                            Logger.info("Current location is null. Using defaults.")
                            Logger.d("Exception: %s", task.exception)
                            googleMap?.moveCamera(
                                CameraUpdateFactory
                                    .newLatLngZoom(defaultLatLng, 15f)
                            )
                            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                        }
                    }
            }
        } catch (e: SecurityException) {
            Logger.error(e)
        }
    }

    internal fun onMarkerClick(marker: Marker): Boolean {
        Logger.info("OnMarkerClick:${marker.title},${marker.snippet}")
        // Returning true consumes the click, so the map's default marker handling (centering, info
        // window) does not run.
        return true
    }

    internal fun onMapClick(latLng: LatLng) {
        Logger.info("OnMapClick:${latLng.latitude},${latLng.longitude}")
        // The tapped map coordinates become the selection, then the marker and labels are redrawn.
        selectedLatLng = latLng
        showSelectedMarker()
        updateAddress()
    }

    companion object

}
