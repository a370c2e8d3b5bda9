/*
 * Adds EditCardViewModel to the String-keyed ViewModel map under its fully qualified class name.
 */
package app.editcard;

import androidx.lifecycle.ViewModel;

import com.valrevo.editcard.EditCardViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class EditCardViewModelModule {
    private EditCardViewModelModule() {
    }

    /**
     * The key matches EditCardViewModelNameModule's string; a repeated key in one component breaks
     * Dagger's build.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.editcard.EditCardViewModel")
    public abstract ViewModel bindViewModel(EditCardViewModel viewModel);
}
