/*
 * Declares one method that takes an existing DailyReminderActivity for member injection.
 */
package dailyreminder;

import com.valrevo.device.dailyreminder.DailyReminderActivity;

public interface DailyReminderActivityInjector {
    void injectDailyReminderActivity(DailyReminderActivity dailyReminderActivity);
}
