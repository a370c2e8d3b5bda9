package mvvm;

import javax.inject.Provider;

import app.inject.support.ProvisionChecks;

public final class DataViewModelKeyProvider implements Provider<String> {

    @Override
    public String get() {
        return resolveKey();
    }

    public static String resolveKey() {
        // Calls the static module method directly, so no module instance is ever needed.
        return ProvisionChecks.checkNotNullProvided(DataViewModelKeyModule.provideViewModelKey());
    }
}
