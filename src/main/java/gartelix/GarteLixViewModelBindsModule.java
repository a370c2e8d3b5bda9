package gartelix;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.zh.GarteLixViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GarteLixViewModelBindsModule {

    private GarteLixViewModelBindsModule() {
    }

    /**
     * Exposes GarteLixViewModel as ViewModel; the parameter type must extend ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(GarteLixViewModel viewModel);
}
