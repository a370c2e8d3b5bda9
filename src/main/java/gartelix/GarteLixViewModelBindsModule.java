/*
 * Dagger module that contributes GarteLixViewModel to the String-keyed ViewModel map under the
 * literal GarteLixViewModelKeyModule returns; editing one string without the other makes them
 * differ.
 */
package gartelix;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.zh.GarteLixViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class GarteLixViewModelBindsModule {

    /**
     * Never instantiated, because Dagger uses only the abstract binding.
     */
    private GarteLixViewModelBindsModule() {
    }

    /**
     * Exposes GarteLixViewModel as ViewModel; the parameter type must extend ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.dial.custom.zh.GarteLixViewModel")
    public abstract ViewModel bindViewModel(GarteLixViewModel viewModel);
}
