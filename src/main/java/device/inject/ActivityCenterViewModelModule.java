package device.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.activtycenter.ActivityCenterViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The activity-center screens' view model, bound into the component's map under its class name.
 */
@Module
public abstract class ActivityCenterViewModelModule {

    private ActivityCenterViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.activtycenter.ActivityCenterViewModel")
    public abstract ViewModel bindViewModel(ActivityCenterViewModel viewModel);
}
