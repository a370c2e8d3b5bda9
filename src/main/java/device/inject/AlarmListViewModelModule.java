package device.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.alarm.AlarmListViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The alarm screens' view model, bound into the component's map under its class name.
 */
@Module
public abstract class AlarmListViewModelModule {

    private AlarmListViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.alarm.AlarmListViewModel")
    public abstract ViewModel bindViewModel(AlarmListViewModel viewModel);
}
