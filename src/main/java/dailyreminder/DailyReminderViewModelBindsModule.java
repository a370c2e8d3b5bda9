package dailyreminder;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dailyreminder.DailyReminderViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DailyReminderViewModelBindsModule {

    private DailyReminderViewModelBindsModule() {
    }

    /**
     * Exposes DailyReminderViewModel as ViewModel; the parameter type must extend ViewModel to
     * compile.
     */
    @Binds
    public abstract ViewModel bindViewModel(DailyReminderViewModel viewModel);
}
