package ixdedor;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.classification.IxdeDorViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class IxdeDorViewModelBindsModule {

    private IxdeDorViewModelBindsModule() {
    }

    /**
     * Exposes IxdeDorViewModel as ViewModel; the parameter type must extend ViewModel
     * to compile.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.dial.classification.IxdeDorViewModel")
    public abstract ViewModel bindViewModel(IxdeDorViewModel viewModel);
}
