/*
 * Checks the Google Fit path. A signed-in user with steps stored for today connects Google Fit
 * from the data sharing screen, the upload service that connection started sends the steps to
 * Fitness.history under the local account, and data sharing then reports connected. The step row
 * is written through the data sharing model's database before the screen is built, so the screen's
 * first state is "not connected".
 */
package com.valrevo.googlefit

import com.deepblu.deeprio.R
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.Field
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.datasharing.DataSharingActivity
import com.valrevo.datasharing.DataSharingViewModel
import app.inject.common.AppViewModels
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.signIn
import com.valrevo.user.ProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.session.UserSession
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class GoogleFitTest {
    @After
    fun signOut() = UserSession.logout()

    @Test
    fun connectingAsksGoogleThenUploadsTheStepsAndDataSharingShowsIt() {
        signIn()
        // The step row below carries the same device id, 7, as the session.
        UserSession.deviceId = 7L
        val now = Calendar.getInstance()
        // The DAO comes from the same model class the data sharing screen uses, so the screen and
        // the upload read the row written here.
        val dao = AppViewModels.createViewModel(RuntimeEnvironment.getApplication(), DataSharingViewModel::class.java).model
            .getDatabase(AppDatabase::class.java).stepsDao
        // The save runs on its own thread and is joined, so the row exists before the screen
        // starts. Calendar.MONTH counts from 0, hence the + 1: January is stored as 1.
        Thread { dao.save(DBStepsBean(userId = UserSession.userId, device_id = 7L, year = now[Calendar.YEAR],
            month = now[Calendar.MONTH] + 1, day = now[Calendar.DAY_OF_MONTH], step = 4321)) }.apply { start() }.join()
        val controller = Robolectric.buildActivity(DataSharingActivity::class.java).setup()
        val sharing = controller.get()
        settle()
        assertEquals(sharing.getString(R.string.google_fit_not_connected), sharing.viewBinding.tvGoogleFitState.text)
        sharing.viewBinding.tvGoogleFit.performClick()
        val connect = next<ConnectGoogleFitActivity>()
        connect.viewBinding.scGoogleFit.performClick()
        settle()
        // The switch stays checked once the connection has settled.
        assertEquals(true, connect.viewBinding.scGoogleFit.isChecked)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // Robolectric does not run started services, so the upload service is built from the
        // intent the switch started and given onCreate and one start command.
        val service = Robolectric.buildService(UploadGoogleFitService::class.java, started).create().startCommand(0, 1).get()
        waitFor { Fitness.history["local@gmail.com"] != null }
        val points = Fitness.history.getValue("local@gmail.com").flatMap { it.dataPoints }
        // Exactly one data point is uploaded, carrying the 4321 steps saved above.
        assertEquals(listOf(4321), points.map { it.getValue(Field.FIELD_STEPS).asInt() })
        service.onDestroy()
        // The state label is checked after a pause and a resume, which is when the screen shows
        // the new connection.
        controller.pause().resume()
        assertEquals(sharing.getString(R.string.google_fit_connected), sharing.viewBinding.tvGoogleFitState.text)
    }
}
