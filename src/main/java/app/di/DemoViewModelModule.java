/*
 * Binds DemoViewModel to the bare ViewModel type, not into the String-keyed ViewModel map.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.frame.DemoViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DemoViewModelModule {
    private DemoViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(DemoViewModel viewModel);
}
