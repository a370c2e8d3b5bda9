/*
 * Adds ValbeTorViewModel_v2 to the String-keyed ViewModel map, keyed by its fully qualified class
 * name.
 */
package app.valbetor.v2;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.jallario.v2.ValbeTorViewModel_v2;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

/**
 * Dagger module that binds ValbeTorViewModel_v2 as a ViewModel.
 */
@Module
public abstract class ValbeTorViewModelModule {

    /**
     * A private constructor stops instantiation; Dagger uses only the abstract binding.
     */
    private ValbeTorViewModelModule() {
    }

    /**
     * The key equals ValbeTorViewModelNameModule's string; Dagger fails the build if one component
     * binds the key twice.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.jallario.v2.ValbeTorViewModel_v2")
    public abstract ViewModel bindViewModel(ValbeTorViewModel_v2 viewModel);
}
