package app.weather.city;

import javax.inject.Provider;

import app.inject.support.Preconditions;

/**
 * Provider that resolves the fully-qualified class name of SelectCityViewModel.
 */
public final class SelectCityViewModelNameProvider implements Provider<String> {

    @Override
    public String get() {
        return resolveName();
    }

    /**
     * Resolves the provided class name of SelectCityViewModel.
     */
    public static String resolveName() {
        // Uses the static provider without a module instance; the checked value is a constant
        // literal, never null.
        return Preconditions.checkNotNullProvided(SelectCityViewModelNameModule.provideViewModelName());
    }
}
