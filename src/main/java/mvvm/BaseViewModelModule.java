/*
 * Binds ViewModel straight to BaseViewModel with no map key, so an unqualified ViewModel request
 * gets a BaseViewModel.
 */
package mvvm;

import androidx.lifecycle.ViewModel;

import com.valrevo.mvvm.base.BaseViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BaseViewModelModule {

    private BaseViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(BaseViewModel viewModel);
}
