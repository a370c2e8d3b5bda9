package app.jallario;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.jallario.WonmanHealthViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Dagger module that binds WonmanHealthViewModel as a ViewModel.
 */
@Module
public abstract class WonmanHealthViewModelModule {

    private WonmanHealthViewModelModule() {
    }

    /**
     * The class name is spelled "Wonman" here, the same as in the name literal; keep both in step.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.jallario.WonmanHealthViewModel")
    public abstract ViewModel bindViewModel(WonmanHealthViewModel viewModel);
}
