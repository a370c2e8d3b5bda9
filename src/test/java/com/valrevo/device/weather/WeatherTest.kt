/*
 * Checks the weather screens end to end: turning the switch on, choosing a city from a list in one
 * region or on a map in another, choosing the unit, and the sync that sends the weather to the
 * watch. UserSession.region is set per test and cleared after each one, and permissions and
 * location state are arranged before the screen opens. Started services do not run by themselves
 * under Robolectric, so runServices creates and starts them, and answer plays the system's reply
 * to a permission request. Further tests cover a service restarted with no intent and the place
 * picker's permission requests.
 */
package com.valrevo.device.weather

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import com.deepblu.deeprio.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.talbeto.sdk.VirtualWatch
import com.valrevo.device.weather.city.SelectCityActivity
import com.valrevo.device.weather.city.SelectPlaceActivity
import com.valrevo.regioncode.v2.RegionHost
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.tap
import com.valrevo.user.ProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import start.BoundWatchRule
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val watch = BoundWatchRule()
    /**
     * Read fresh on each use. The watch's settings can be null, hence the ?. calls below.
     */
    private val saved get() = watch.settings

    @After
    fun noRegion() {
        // The region is process-wide state on UserSession, so clearing it keeps one test's region
        // from reaching the next test.
        UserSession.region = null
    }

    /** The services the app started run, as the system would run them. */
    @Suppress("UNCHECKED_CAST")
    private fun runServices() = generateSequence { shadowOf(app).nextStartedService }.map {
        // generateSequence stops at the first null nextStartedService, so every service started so
        // far is run once, in start order. Each is built from its own intent's class name, then
        // given onCreate and a single onStartCommand. toList forces the lazy sequence, and the
        // returned controllers let a test wait on the services or destroy them later.
        Robolectric.buildService(Class.forName(it.component!!.className) as Class<Service>, it).create().startCommand(0, 0)
    }.toList()

    @Test
    fun theWeatherOfThePickedCityGoesToTheWatchInItsUnit() {
        // Area code 86 gives the list of cities. The United Kingdom tests below get the map picker
        // instead.
        UserSession.region = RegionHost("China", "China", "86")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both location permissions and an enabled location setting are in place before the screen
        // opens.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val weather = open<WeatherActivity>("/device/weather/dial/activity")
        weather.viewBinding.switchWeather.tap()
        // weather_on reads 1 once the switch's change has reached the watch's saved settings.
        waitFor { saved?.get("weather_on") == "1" }

        weather.viewBinding.tvCurrentCity.tap()
        val cities = next<SelectCityActivity>()
        // The list fills asynchronously with three cities. Child 1, the second one, is Shanghai,
        // as the later wait shows.
        waitFor { cities.viewBinding.llCities.childCount == 3 }
        cities.viewBinding.llCities.getChildAt(1).performClick()
        // Robolectric does not return a finished screen's result to the screen that started it, so
        // the result is passed on by hand.
        shadowOf(weather).receiveResult(cities.intent, shadowOf(cities).resultCode, shadowOf(cities).resultIntent)
        waitFor { saved?.get("city") == "Shanghai" }
        assertEquals("Shanghai", weather.viewBinding.tvCurrentCity.text)

        weather.viewBinding.weatherframeActivityUnitSet.tap()
        // The unit picker is the newest DialogFragment on the weather screen.
        val dialog = weather.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
        // items walks the dialog's view tree depth first and collects every view with id
        // picker_item, in layout order. Index 1 is therefore the second option, which saves unit
        // 1.
        fun items(v: View): List<View> = listOfNotNull(v.takeIf { it.id == R.id.picker_item }) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { items(v.getChildAt(it)) } else emptyList()
        items(dialog.window!!.decorView)[1].tap()
        waitFor { saved?.get("unit") == "1" }

        // The switch, city and unit changes started services. They run here, because nothing
        // reaches the watch until they do.
        runServices()
        // Shanghai: 17 °C now, 13 to 19 °C
        waitFor { VirtualWatch.settings["weather"] == listOf("Shanghai", 2, 63, 55, 66) }
        // The sync is also registered as unique work named syncWeather, and at least one work info
        // must exist for it.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("syncWeather").get().isNotEmpty())
    }

    @Test
    fun elsewhereTheCityIsPickedOnTheMap() {
        // Outside area code 86, tapping the city opens the map picker rather than the list.
        UserSession.region = RegionHost("United Kingdom", "United Kingdom", "44")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val weather = open<WeatherActivity>("/device/weather/dial/activity")
        weather.viewBinding.tvCurrentCity.tap()
        // The map is tapped at latitude 51.5, longitude -0.1, and the city saved for that point is
        // London.
        val place = next<SelectPlaceActivity>()
        (place.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).map.tap(LatLng(51.5, -0.1))
        place.viewBinding.btnDone.tap()
        // As in the list case, the picker's result is passed to the weather screen by hand.
        shadowOf(weather).receiveResult(place.intent, shadowOf(place).resultCode, shadowOf(place).resultIntent)
        waitFor { saved?.get("city") == "London" }
        assertEquals("London", weather.viewBinding.tvCurrentCity.text)
    }

    @Test
    fun theSyncShowsTheCityOfThePhonesLocation() {
        UserSession.region = RegionHost("United Kingdom", "United Kingdom", "44")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val weather = open<WeatherActivity>("/device/weather/dial/activity")
        weather.viewBinding.switchWeather.tap()
        // on once the server has it: then the screen has started the sync
        waitFor { weather.viewModel!!.weatherEnabled.value == true }
        // The controllers are kept so the test can wait for the services to stop and then destroy
        // them.
        val services = runServices()
        // The phone's location, 51.5 and -0.12 and stamped with the current time, is reported only
        // after the services are running.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5; longitude = -0.12; time = System.currentTimeMillis()
        })
        // the system destroys a service that stopped itself: the sync's end
        waitFor { services.all { shadowOf(it.get()).isStoppedBySelf } }
        // Robolectric does not destroy a stopped service itself. The test does so, as the system
        // would, then settles before reading the city label.
        services.forEach { it.destroy() }
        settle()
        assertEquals("London", weather.viewBinding.tvCurrentCity.text)
    }

    /** The system answers the screen's last permission request (the request is over: another may come). */
    private fun answer(screen: Activity, permissions: Array<String>, result: Int) {
        // If this field were left true, the next requestPermissions would be answered at once as
        // cancelled, the case thePlacePickerAsksOnceForPreciseLocation relies on.
        ReflectionHelpers.setField(screen, "mHasCurrentPermissionsRequest", false)
        // The answer uses the request code of the last request, and every permission gets the same
        // result.
        screen.onRequestPermissionsResult(shadowOf(screen).lastRequestedPermission.requestCode, permissions,
            IntArray(permissions.size) { result })
        settle()
    }

    @Test
    fun aRefusedLocationLeavesTheWeatherSwitchOff() {
        // Nothing is granted here, so the tap makes the screen ask for location. The answer denies
        // exactly the permissions it asked for.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val weather = open<WeatherActivity>("/device/weather/dial/activity")
        weather.viewBinding.switchWeather.tap()
        answer(weather, shadowOf(weather).lastRequestedPermission.requestedPermissions, PackageManager.PERMISSION_DENIED)
        // After the denial, the switch is unchecked.
        assertFalse(weather.viewBinding.switchWeather.isChecked)
    }

    @Test
    fun aRestartWithNoIntentStopsTheService() {
        // Built and created only, with no start command run yet.
        val service = Robolectric.buildService(WeatherService::class.java).create().get()
        // the system's restart of the sticky service after its process died
        service.onStartCommand(null, 0, 1)
        // With a null intent the service has no work, and the test requires it to stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun thePlacePickerAsksOnceForPreciseLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val place = open<SelectPlaceActivity>("/select_place/activity")
        // Holding only coarse location, the picker asks for fine location as the first permission
        // in its request. If it had asked a second time, the cancelled answer would have shown the
        // denial toast, but no toast exists.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(place).lastRequestedPermission.requestedPermissions[0])
        // a second request while the first is open comes back at once, cancelled: "denied"
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anInterruptedLocationRequestGrantsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val place = open<SelectPlaceActivity>("/select_place/activity")
        val request = shadowOf(place).lastRequestedPermission
        // An empty permissions array, as an interrupted request returns, counts as a denial. The
        // toast appears, and no new request is made, because lastRequestedPermission is still the
        // same object.
        answer(place, arrayOf(), PackageManager.PERMISSION_DENIED)
        assertEquals(place.getString(R.string.permisssion_denied), ShadowToast.getTextOfLatestToast())
        assertSame(request, shadowOf(place).lastRequestedPermission)
    }

    @Test
    fun grantingLocationOnThePlacePickerMovesTheMapToThePhone() {
        val place = open<SelectPlaceActivity>("/select_place/activity")
        val permissions = shadowOf(place).lastRequestedPermission.requestedPermissions
        // Exactly what the picker asked for is granted, and only after the request has been made.
        shadowOf(app).grantPermissions(*permissions)
        // The location exists before the grant is answered, so the screen can read it as soon as
        // it holds the permission.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5; longitude = -0.12; time = System.currentTimeMillis()
        })
        answer(place, permissions, PackageManager.PERMISSION_GRANTED)
        val map = (place.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).map
        // A latitude within 0.01 of 51.5 shows that the map's camera moved to the phone's
        // position.
        assertEquals(51.5, map.cameraTarget!!.latitude, 0.01)
    }
}
