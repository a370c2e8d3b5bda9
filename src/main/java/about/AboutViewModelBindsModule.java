/*
 * Dagger module that adds AboutViewModel to the String-keyed ViewModel map, using the same literal
 * that AboutViewModelKeyModule returns.
 */
package about;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.about.AboutViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class AboutViewModelBindsModule {

    private AboutViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.about.AboutViewModel")
    public abstract ViewModel bindViewModel(AboutViewModel viewModel);
}
