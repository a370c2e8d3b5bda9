/*
 * Binds ViewModel straight to DataViewModel with no map key, so an unqualified ViewModel request
 * gets a DataViewModel.
 */
package mvvm;

import androidx.lifecycle.ViewModel;

import com.valrevo.mvvm.base.DataViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DataViewModelModule {

    private DataViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(DataViewModel viewModel);
}
