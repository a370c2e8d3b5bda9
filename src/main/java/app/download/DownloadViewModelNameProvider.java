/*
 * Returns the download view model's class name without Dagger by calling the module's static
 * method.
 */
package app.download;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class DownloadViewModelNameProvider implements Provider<String> {
    /**
     * Delegates to resolveName, so instance and static callers always receive the same string.
     */
    @Override
    public String get() {
        return resolveName();
    }

    /**
     * Returns the provided class name of this ViewModel.
     */
    public static String resolveName() {
        return Preconditions.checkNotNullProvided(DownloadViewModelNameModule.provideViewModelName());
    }
}
