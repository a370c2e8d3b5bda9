package app.web.inject;

import javax.inject.Provider;

import app.inject.support.OooO0o_2;

/**
 * Stateless provider; each get() calls resolveName() afresh.
 */
public final class WebViewModelNameProvider implements Provider {
    @Override
    public String get() {
        return resolveName();
    }

    public static String resolveName() {
        return OooO0o_2.OooO0Oo(WebViewModelModule.provideWebViewModelName());
    }
}
