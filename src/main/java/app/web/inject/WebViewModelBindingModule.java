package app.web.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.web.WebViewModel;

import dagger.Binds;

@dagger.Module
public abstract class WebViewModelBindingModule {

    private WebViewModelBindingModule() {
    }

    /**
     * Lets WebViewModel be supplied wherever a plain ViewModel is requested.
     */
    @Binds
    public abstract ViewModel bindViewModel(final WebViewModel webViewModel);
}
