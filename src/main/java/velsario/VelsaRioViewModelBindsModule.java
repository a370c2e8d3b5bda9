package velsario;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.tg.VelsaRioViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VelsaRioViewModelBindsModule {

    private VelsaRioViewModelBindsModule() {
    }

    /**
     * Exposes VelsaRioViewModel as ViewModel; the parameter type must extend ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(VelsaRioViewModel viewModel);
}
