/*
 * Exposes the BaseViewModel key as a Provider; get() forwards to the static resolveKey on every
 * call.
 */
package mvvm;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class BaseViewModelKeyProvider implements Provider<String> {

    @Override
    public String get() {
        return resolveKey();
    }

    public static String resolveKey() {
        // Passes the key module's constant through Preconditions.checkNotNullProvided before
        // returning it.
        return Preconditions.checkNotNullProvided(BaseViewModelKeyModule.provideViewModelKey());
    }
}
