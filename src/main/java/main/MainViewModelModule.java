/*
 * Adds MainViewModel to Dagger's String-keyed ViewModel map under its class name, the key
 * MainViewModelKeyModule also provides.
 */
package main;

import androidx.lifecycle.ViewModel;

import com.valrevo.main.MainViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class MainViewModelModule {

    private MainViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.main.MainViewModel")
    public abstract ViewModel bindViewModel(MainViewModel viewModel);
}
