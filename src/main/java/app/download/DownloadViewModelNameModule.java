/*
 * Provides DownloadViewModel's fully qualified class name, the same string used as its map key.
 */
package app.download;

import dagger.Module;
import dagger.Provides;

@Module
public final class DownloadViewModelNameModule {
    private DownloadViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.download.DownloadViewModel";
    }
}
