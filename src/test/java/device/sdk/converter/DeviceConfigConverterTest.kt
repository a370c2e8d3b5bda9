/*
 * Sends event reminders and quick-card settings through DeviceConfigConverter to the watch SDK's
 * types and back, and checks that nothing changes on the way.
 */
package device.sdk.converter

import com.talbeto.sdk.bean.TGQuickCard
import com.valrevo.device.eventreminder.bean.EventReminderConfig
import com.valrevo.device.eventreminder.bean.EventReminderInfo
import com.valrevo.device.zennetro.bean.EditZenneTroBean
import com.valrevo.device.zennetro.bean.ZenneTroConfig
import device.sdk.converter.DeviceConfigConverter.toEventReminderConfig
import device.sdk.converter.DeviceConfigConverter.toQuickCards
import device.sdk.converter.DeviceConfigConverter.toTGEventReminders
import device.sdk.converter.DeviceConfigConverter.toZenneTroConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceConfigConverterTest {
    /**
     * Converts to the SDK's reminders and back, returning the reminders that came back.
     */
    private fun roundTrip(vararg infos: EventReminderInfo) =
        EventReminderConfig(infos.toList()).toTGEventReminders().toEventReminderConfig().eventItems!!

    @Test
    fun eventRemindersComeBackAsSent() {
        // The last argument differs for each reminder (0, 2, 1, 4), so each repeat kind is sent
        // once.
        val once = EventReminderInfo("Dentist", "2025/03/05", "08:30", 0).apply { index = 1 }
        val weekly = EventReminderInfo("Swim", "2025/03/05", "18:05", 2).apply { index = 2 }
        val daily = EventReminderInfo("Pills", "2025/03/06", "21:00", 1).apply { index = 3 }
        val yearly = EventReminderInfo("Birthday", "2025/12/31", "00:00", 4).apply { index = 4 }
        val back = roundTrip(once, weekly, daily, yearly)
        assertEquals(listOf(once, weekly, daily, yearly), back)
        // index is set outside the constructor, so it is checked on its own.
        assertEquals(listOf(1, 2, 3, 4), back.map { it.index })
        // a weekly reminder on a Wednesday repeats on Wednesdays only (Monday first)
        val week = EventReminderConfig(listOf(weekly)).toTGEventReminders()!![0].weekRepeat
        // The Wednesday is index 2 (Monday is 0), and it is the only day set.
        assertTrue(week[2] && week.count { it } == 1)
    }

    @Test
    fun quickCardsKeepOrderAndVisibilityAndDropInvalidIds() {
        // The card with id 0 is the invalid one; the others keep their order and their 0 or 1
        // second value.
        val config = ZenneTroConfig(listOf(EditZenneTroBean(3, 0), EditZenneTroBean(1, 1), EditZenneTroBean(0, 0)))
        val cards = config.toQuickCards()
        assertEquals(listOf(EditZenneTroBean(3, 0), EditZenneTroBean(1, 1)), cards.toZenneTroConfig().items)
        // A null card list gives an empty list of items, not null.
        assertEquals(emptyList<EditZenneTroBean>(), (null as List<TGQuickCard>?).toZenneTroConfig().items)
    }
}
