package mine;

import androidx.lifecycle.ViewModel;

import com.valrevo.mine.MineViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MineViewModelModule {

    private MineViewModelModule() {
    }

    /**
     * Exposes MineViewModel as a ViewModel. It has no body, so the module is never instantiated.
     */
    @Binds
    public abstract ViewModel bindViewModel(MineViewModel viewModel);
}
