/*
 * Screen for switching the device weather feature on or off, choosing its location and its
 * temperature unit. Turning the switch on checks that location services are enabled, then goes
 * through the runtime permission request, and asks the view model to enable weather only once
 * permission is granted. The weatherEnabled and cityName LiveData then drive the switch, the
 * content visibility and the city label. Picking a location opens a routed screen whose result
 * returns through onActivityResult as coordinates. The unit row keeps unitIndex in step with
 * unitList and sends the chosen position to UnitSetViewModel.
 */
package com.valrevo.device.weather

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.google.android.gms.maps.model.LatLng
import com.valrevo.appset.UnitSetViewModel
import com.valrevo.databinding.ActivityDeviceWeatherBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.loginregist.LoginRegistViewModel
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerIntervalDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import util.GsonUtils2
import ext.LocationPermissions
import ext.setOnClick
import ext.showToast

@AndroidEntryPoint
@Route(path = "/device/weather/dial/activity")
class WeatherActivity : BaseActivity<WeatherViewModel, ActivityDeviceWeatherBinding>() {

    @JvmField
    @Inject
    var localConfigModel: LocalConfigModel? = null


    @JvmField
    @Inject
    var deviceStateModel: DeviceStateModel? = null
    /**
     * Holds the two unit labels added in initData, degree at index 0 and Fahrenheit at index 1, so
     * unitIndex must stay 0 or 1.
     */
    private val unitList = ArrayList<Any>()
    private var unitIndex = 0
    private val binding get() = viewBinding


    override fun createViewBinding() = ActivityDeviceWeatherBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toolbar.setBackAction {
            finish()
        }
        binding.toolbar.setToolbarTitle(R.string.device_weather_title)

        binding.switchWeather.setOnCheckedChangeListener { _, isChecked ->
            if (binding.switchWeather.isPressed) {
                if (isChecked) {
                    val context = binding.switchWeather.context
                    // With location services off, the user is sent to the system settings instead,
                    // and onRestart resets the switch when they come back.
                    if (LocationPermissions.isLocationEnabled(context))
                        requestLocationPermission()
                    else
                        LocationPermissions.openLocationSettings(context)
                } else
                    disableWeather()
            }
        }
        binding.tvCurrentCity.setOnClick { 
            val regionInt = obtainViewModel(LoginRegistViewModel::class.java).getRegionHost()
            // region code 86 picks from the city list, other regions from the place picker
            if (regionInt?.code == "86") {
                // Request codes 4101 and 4102 tell the two results apart in onActivityResult.
                ARouter.getInstance().build("/select_city/activity").navigation(this, 4101)
            } else {
                ARouter.getInstance().build("/select_place/activity").navigation(this, 4102)
            }
        }

        binding.weatherframeActivityUnitSet.setOnClick {
            // A missing device id becomes 0 and is treated like no device.
            val deviceId =
                deviceStateModel?.deviceId ?: 0L
            if (deviceId <= 0) {
                showToast(R.string.not_device);
                return@setOnClick
            } else {
                showChangeTempUnitDialog(deviceId)
            }
        }
    }
    private fun showChangeTempUnitDialog(deviceId: Long) {
        PickerIntervalDialog.newInstance().setOnSelectedListener { value ->
            unitIndex = unitList.indexOf(value)
            binding.tvUnitSet.text = value as String
            obtainViewModel(UnitSetViewModel::class.java).updateUnit(deviceId,unitIndex)
        }.setTitle(getString(R.string.unit_set_weathersystem)).setRangeList(unitList)
            .setSelected(unitList[unitIndex]).show(supportFragmentManager)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.weatherEnabled?.observe(this) { enabled ->
            binding.switchWeather.isChecked = enabled
            // The weather content and the unit row are both hidden while weather is off.
            binding.weatherContent.visibility = if (enabled) View.VISIBLE else View.GONE
            binding.weatherframeActivityUnitSet.visibility = if(enabled) View.VISIBLE else View.GONE
        }
        
        viewModel?.cityName?.observe(this) { cityName ->
            binding.tvCurrentCity.text = cityName.takeIf { it.isNotEmpty() } ?: getString(R.string.device_unknown_city)
        }
        
        obtainViewModel(UnitSetViewModel::class.java).unitChanged.observe(this) { success ->
            if (success)
                // The loading indicator is hidden whatever the outcome.
                hideLoading()
            else
                hideLoading();
        }
        unitList.add(getString(R.string.unit_set_degree))
        unitList.add(getString(R.string.unit_set_fahrenhei))
        obtainViewModel(UnitSetViewModel::class.java).loadUnits()
        // The stored unit picks the initial label, so it must be a valid index into the two-entry
        // list.
        unitIndex = localConfigModel?.unit ?: GsonUtils2.defaultUnit
        binding.tvUnitSet.text = unitList[unitIndex] as String
    }

    /** Back from the location settings: the switch shows again whether weather is on. */
    override fun onRestart() {
        super.onRestart()
        binding.switchWeather.isChecked = viewModel?.weatherEnabled?.value == true
    }

    private fun disableWeather() {
        viewModel?.enableWeather(false)
    }

    private fun requestLocationPermission() {
        val permissions = LocationPermissions.getPermissions()

        if (LocationPermissions.hasPermissions(this, permissions))
            viewModel?.enableWeather(true)
        else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.dialog_message_location_permissions_rationale))
                .setPositiveButton(R.string.done) { _, _ ->
                    ActivityCompat.requestPermissions(this, permissions, 1000)
                }
                .show()
        } else
            ActivityCompat.requestPermissions(this, permissions, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            4102 -> {
                data?.let {
                    // Stays false when there is no LatLng extra or no view model, and then the
                    // permission flow runs instead.
                    var hasHandled = false
                    val latlng = it.getParcelableExtra<LatLng>("place_latlng")
                    latlng?.let { ll ->
                        hasHandled = viewModel?.updateLocation(ll.latitude.toString(), ll.longitude.toString()) != null
                    }
                    if (!hasHandled)
                        requestLocationPermission()
                }
            }
            4101 -> {
                data?.let {
                    var hasModel = false
                    val cityItem: CityItem? =
                        it.getParcelableExtra<CityItem>("city_item")
                    cityItem?.let { cli ->
                        binding.tvCurrentCity.text = cityItem.cityName
                        hasModel = viewModel?.updateLocation(cli.lat, cli.lon) != null
                    }
                    
                    if (!hasModel)
                        requestLocationPermission()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1000 -> {
                if (LocationPermissions.hasPermissions(this, permissions))
                    // Calling this again now finds the permissions granted and enables weather,
                    // for example after the user taps allow.
                    requestLocationPermission()
                else {
                    // weather stays off: the switch the user turned on goes back
                    binding.switchWeather.isChecked = false
                    showToast(R.string.toast_not_location_permissions)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
