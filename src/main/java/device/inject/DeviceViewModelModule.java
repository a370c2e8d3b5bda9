package device.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.DeviceViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The device tab's view model, bound into the component's map under its class name.
 */
@Module
public abstract class DeviceViewModelModule {

    private DeviceViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.DeviceViewModel")
    public abstract ViewModel bindViewModel(DeviceViewModel viewModel);
}
