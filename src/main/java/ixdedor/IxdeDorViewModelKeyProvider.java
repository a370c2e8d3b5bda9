package ixdedor;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class IxdeDorViewModelKeyProvider implements Provider<String> {

    @Override
    public String get() {
        return resolveViewModelKey();
    }

    /**
     * Key goes through Preconditions.checkNotNullProvided; get() only delegates to this static method.
     */
    public static String resolveViewModelKey() {
        return Preconditions.checkNotNullProvided(IxdeDorViewModelKeyModule.provideViewModelKey());
    }
}
