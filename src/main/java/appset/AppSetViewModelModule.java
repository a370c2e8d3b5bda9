package appset;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.AppSetViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class AppSetViewModelModule {

    private AppSetViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.appset.AppSetViewModel")
    public abstract ViewModel bindViewModel(AppSetViewModel viewModel);
}
