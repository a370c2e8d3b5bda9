package ixdedor;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.classification.IxdeDorViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class IxdeDorViewModelBindsModule {

    private IxdeDorViewModelBindsModule() {
    }

    /**
     * Exposes IxdeDorViewModel as ViewModel; the parameter type must extend ViewModel
     * to compile.
     */
    @Binds
    public abstract ViewModel bindViewModel(IxdeDorViewModel viewModel);
}
