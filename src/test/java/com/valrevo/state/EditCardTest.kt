/*
 * A Robolectric test that changes the dashboard's cards on the edit screen and checks the main
 * screen's list once the result comes back. The edit screen is built from the intent the main
 * screen asked to start, and its result is handed back by hand, since Robolectric starts no
 * activity on its own.
 */
package com.valrevo.state

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.deepblu.deeprio.R
import com.valrevo.editcard.EditCardActivity
import com.valrevo.editcard.bean.EditCardBean
import com.valrevo.main.MainActivity
import com.valrevo.user.ProfileScreens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditCardTest {

    /** The order is kept in the settings, which outlive a test. */
    @After
    fun tearDown() {
        EditCardBean.save(EditCardBean.defaultTypes.map { EditCardBean(it) })
    }

    @Test
    fun hidingAndMovingCardsRebuildsTheDashboard() {
        ProfileScreens.signIn()
        val main = ProfileScreens.open<MainActivity>("/main/activity")
        val cards = main.findViewById<RecyclerView>(R.id.rv_remaining_body)
        val last = cards.adapter!!.itemCount - 1
        // Scrolls each card into view, which leaves the last card laid out so its view holder
        // exists for the click.
        HealthScreens.cardTexts(cards)
        cards.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(EditCardActivity::class.java, started.intent).setup().get()
        fun row(index: Int) = edit.findViewById<ViewGroup>(R.id.card_list).getChildAt(index)

        row(0).findViewById<View>(R.id.card_show).performClick() // sleep hidden
        row(2).findViewById<View>(R.id.card_up).performClick() // SpO2 above heart rate
        edit.findViewById<View>(R.id.done).performClick()
        // Delivers the edit screen's result code and intent to the main screen, which then
        // rebuilds the list.
        shadowOf(main).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)

        val texts = HealthScreens.cardTexts(cards)
        assertFalse(texts.toString(), texts.contains("Sleep"))
        // indexOf gives −1 for a missing card, so this also fails when SpO2 is absent.
        assertTrue(texts.toString(), texts.indexOf("SpO2") in 0 until texts.indexOf("Heart rate"))
    }
}
