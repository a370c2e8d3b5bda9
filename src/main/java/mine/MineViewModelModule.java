/*
 * Adds MineViewModel to Dagger's String-keyed ViewModel map under its class name, the key
 * MineViewModelKeyModule also provides.
 */
package mine;

import androidx.lifecycle.ViewModel;

import com.valrevo.mine.MineViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class MineViewModelModule {

    private MineViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.mine.MineViewModel")
    public abstract ViewModel bindViewModel(MineViewModel viewModel);
}
