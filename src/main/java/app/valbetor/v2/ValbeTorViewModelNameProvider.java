package app.valbetor.v2;

import javax.inject.Provider;

import app.inject.support.Preconditions;

/**
 * Provider that resolves the fully-qualified class name of ValbeTorViewModel_v2.
 */
public final class ValbeTorViewModelNameProvider implements Provider<String> {

    @Override
    public String get() {
        return resolveName();
    }

    /**
     * Resolves the provided class name of ValbeTorViewModel_v2.
     */
    public static String resolveName() {
        // Calls the static module method directly, so no module instance is created; the value
        // passed to the check is a literal and never null.
        return Preconditions.checkNotNullProvided(ValbeTorViewModelNameModule.provideViewModelName());
    }
}
