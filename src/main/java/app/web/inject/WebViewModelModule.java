/*
 * Dagger module supplying the WebViewModel class name as an injectable String.
 */
package app.web.inject;

import dagger.Provides;

@dagger.Module
public final class WebViewModelModule {

    private WebViewModelModule() {
    }

    @Provides
    public static String provideWebViewModelName() {
        return "com.valrevo.web.WebViewModel";
    }
}
