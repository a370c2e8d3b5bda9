package elreria;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.my.ElreRiaViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class ElreRiaViewModelBindsModule {

    private ElreRiaViewModelBindsModule() {
    }

    /**
     * Exposes ElreRiaViewModel as ViewModel; the parameter type must extend ViewModel to
     * compile.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.dial.custom.my.ElreRiaViewModel")
    public abstract ViewModel bindViewModel(ElreRiaViewModel viewModel);
}
