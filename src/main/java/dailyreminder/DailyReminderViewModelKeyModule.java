/*
 * Provides DailyReminderViewModel's map key as a String, equal to the @StringKey in
 * DailyReminderViewModelBindsModule.
 */
package dailyreminder;

import dagger.Module;
import dagger.Provides;

@Module
public final class DailyReminderViewModelKeyModule {

    private DailyReminderViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        return "com.valrevo.device.dailyreminder.DailyReminderViewModel";
    }
}
