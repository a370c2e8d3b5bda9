package about;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class AboutViewModelKeyProvider implements Provider<String> {

    @Override
    public String get() {
        return resolveViewModelKey();
    }

    /**
     * Key goes through Preconditions.checkNotNullProvided; get() only delegates to this static method.
     */
    public static String resolveViewModelKey() {
        return Preconditions.checkNotNullProvided(AboutViewModelKeyModule.provideViewModelKey());
    }
}
