/*
 * Dagger module that adds OtaViewModel to a multibound ViewModel map, keyed by its fully qualified
 * class name.
 */
package app.di.ota;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.ota.OtaViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class OtaViewModelModule {

    private OtaViewModelModule() {
    }

    /**
     * Abstract binding method with no body, so Dagger supplies the implementation.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.ota.OtaViewModel")
    public abstract ViewModel bindViewModel(OtaViewModel otaViewModel);

}
