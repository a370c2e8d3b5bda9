package app.editcard;

import androidx.lifecycle.ViewModel;

import com.valrevo.editcard.EditCardViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditCardViewModelModule {
    private EditCardViewModelModule() {
    }

    /**
     * Lets EditCardViewModel satisfy requests for the unqualified ViewModel type.
     */
    @Binds
    public abstract ViewModel bindViewModel(EditCardViewModel viewModel);
}
