package app.jallario;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.jallario.WonmanHealthViewModel;

import dagger.Binds;
import dagger.Module;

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
    public abstract ViewModel bindViewModel(WonmanHealthViewModel viewModel);
}
