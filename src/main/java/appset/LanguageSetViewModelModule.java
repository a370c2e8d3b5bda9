/*
 * Adds LanguageSetViewModel to the component's Map<String, ViewModel> under its fully qualified
 * class name.
 */
package appset;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.LanguageSetViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class LanguageSetViewModelModule {

    private LanguageSetViewModelModule() {
    }

    /**
     * Rename the class and this key together, or the name lookup misses.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.appset.LanguageSetViewModel")
    public abstract ViewModel bindViewModel(LanguageSetViewModel viewModel);
}
