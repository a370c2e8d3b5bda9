package app.jallario;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.jallario.WomanHealthViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Dagger module that binds WomanHealthViewModel as a ViewModel.
 */
@Module
public abstract class WomanHealthViewModelModule {

    private WomanHealthViewModelModule() {
    }

    /**
     * The key is the view model's class name, the same as in the name literal; keep both in step.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.jallario.WomanHealthViewModel")
    public abstract ViewModel bindViewModel(WomanHealthViewModel viewModel);
}
