/*
 * Provides EditCardViewModel's fully qualified class name, identical to its ViewModel map key.
 */
package app.editcard;

import dagger.Module;
import dagger.Provides;

@Module
public final class EditCardViewModelNameModule {
    private EditCardViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.editcard.EditCardViewModel";
    }
}
