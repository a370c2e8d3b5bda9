package app.jallario;

import javax.inject.Provider;

import app.inject.support.Preconditions;

/**
 * Provider that resolves the fully-qualified class name of WomanHealthViewModel.
 */
public final class WomanHealthViewModelNameProvider implements Provider<String> {

    @Override
    public String get() {
        return resolveName();
    }

    /**
     * Resolves the provided class name of WomanHealthViewModel.
     */
    public static String resolveName() {
        // Calls the static module method directly, so no module instance exists; the literal
        // checked here is never null.
        return Preconditions.checkNotNullProvided(WomanHealthViewModelNameModule.provideViewModelName());
    }
}
