/*
 * Puts the app-settings, feedback and unit-settings view models into the component's Map<String,
 * ViewModel>. Each is keyed by its fully qualified class name, so one lookup by name yields the
 * matching instance.
 */
package appset;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.AppSetViewModel;
import com.valrevo.appset.FeedbackViewModel;
import com.valrevo.appset.UnitSetViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class AppSetViewModelModule {

    private AppSetViewModelModule() {
    }

    /**
     * Each key must match its bound class's name exactly and be unique across the component, since
     * Dagger rejects duplicate map keys.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.appset.AppSetViewModel")
    public abstract ViewModel bindViewModel(AppSetViewModel viewModel);

    @Binds
    @IntoMap
    @StringKey("com.valrevo.appset.FeedbackViewModel")
    public abstract ViewModel bindFeedbackViewModel(FeedbackViewModel viewModel);

    @Binds
    @IntoMap
    @StringKey("com.valrevo.appset.UnitSetViewModel")
    public abstract ViewModel bindUnitSetViewModel(UnitSetViewModel viewModel);
}
