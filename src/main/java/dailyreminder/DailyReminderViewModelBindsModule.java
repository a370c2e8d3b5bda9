/*
 * Dagger module that adds DailyReminderViewModel to the String-keyed ViewModel map, keyed by the
 * literal that DailyReminderViewModelKeyModule provides.
 */
package dailyreminder;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dailyreminder.DailyReminderViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class DailyReminderViewModelBindsModule {

    private DailyReminderViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.dailyreminder.DailyReminderViewModel")
    public abstract ViewModel bindViewModel(DailyReminderViewModel viewModel);
}
