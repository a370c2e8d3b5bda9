/*
 * Provider that returns the WebViewModel name from WebViewModelModule after a not-null check; get
 * delegates to the static resolveName.
 */
package app.web.inject;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class WebViewModelNameProvider implements Provider {
    @Override
    public String get() {
        return resolveName();
    }

    public static String resolveName() {
        return Preconditions.checkNotNullProvided(WebViewModelModule.provideWebViewModelName());
    }
}
