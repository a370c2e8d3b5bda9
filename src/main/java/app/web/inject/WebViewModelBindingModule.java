/*
 * Dagger module that adds WebViewModel to a String-keyed ViewModel map under its class name, the
 * same string WebViewModelModule provides.
 */
package app.web.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.web.WebViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class WebViewModelBindingModule {

    private WebViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.web.WebViewModel")
    public abstract ViewModel bindViewModel(final WebViewModel webViewModel);
}
