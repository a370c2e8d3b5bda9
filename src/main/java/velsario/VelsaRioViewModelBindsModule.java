/*
 * Dagger module that contributes VelsaRioViewModel to the String-keyed ViewModel map under the
 * literal VelsaRioViewModelKeyModule returns; editing one string without the other makes them
 * differ.
 */
package velsario;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.tg.VelsaRioViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class VelsaRioViewModelBindsModule {

    /**
     * Never instantiated, because Dagger uses only the abstract binding.
     */
    private VelsaRioViewModelBindsModule() {
    }

    /**
     * Exposes VelsaRioViewModel as ViewModel; the parameter type must extend ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.dial.custom.tg.VelsaRioViewModel")
    public abstract ViewModel bindViewModel(VelsaRioViewModel viewModel);
}
