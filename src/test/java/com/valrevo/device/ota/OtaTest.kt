/*
 * Follows a firmware update end to end. The OTA screen loads the version the test server offers,
 * the user confirms the download, and the result is checked three ways: in the bound watch's saved
 * settings, in the files the watch received, and on the about screen.
 */
package com.valrevo.device.ota

import android.view.View
import androidx.fragment.app.DialogFragment
import com.deepblu.deeprio.R
import com.talbeto.sdk.VirtualWatch
import com.valrevo.device.about.AboutActivity
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.BoundWatchRule
import start.TestApp

@RunWith(RobolectricTestRunner::class)
class OtaTest {
    @get:Rule
    val watch = BoundWatchRule()
    /**
     * A getter, so each use reads the watch's current settings. They can be null, hence the ?.
     * calls below.
     */
    private val saved get() = watch.settings

    @Test
    fun theOfferedFirmwareIsDownloadedAndInstalledOnTheWatch() {
        val ota = open<OtaActivity>("/device/ota/dial/activity")
        val offered = TestApp.server.devices.firmwareVersion
        // The offered version arrives asynchronously, so the label is checked only once otaInfo is
        // set.
        waitFor { ota.otaInfo != null }
        assertEquals(offered, ota.viewBinding.tvVersion.text)
        // The click does not start the download directly. The size prompt it raises is the newest
        // fragment, and its positive button goes on.
        ota.viewBinding.tvUpdate.performClick()
        // Robolectric's network is mobile data: the size prompt comes first
        settle()
        (ota.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.findViewById<View>(R.id.btn_positive).performClick()
        // ota_2 is waited on first, because the install finishes after the download. ota_1 must
        // then hold the same version.
        waitFor { saved?.get("ota_2") == offered }
        assertEquals(offered, saved?.get("ota_1"))
        // The watch receives exactly one file, named TG_ followed by the version and .bin.
        assertEquals(listOf("TG_$offered.bin"), VirtualWatch.otaFiles)
        assertEquals(ota.getString(R.string.update_completed), ota.viewBinding.tvUpdate.text)

        val about = open<AboutActivity>("/device/about/activity")
        // The about screen reads the version from the watch asynchronously, so its label is
        // awaited.
        waitFor { about.viewBinding.tvVersion.text == offered }
        assertEquals(VirtualWatch.address, about.viewBinding.tvMac.text)
    }
}
