/*
 * Adds DownloadViewModel to the String-keyed ViewModel map that AppComponent exposes.
 */
package app.download;

import androidx.lifecycle.ViewModel;

import com.valrevo.download.DownloadViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

/**
 * 下载的viewmodel绑定模块
 */
@Module
public abstract class DownloadViewModelModule {
    private DownloadViewModelModule() {
    }

    /**
     * The key equals the string DownloadViewModelNameModule provides; Dagger rejects a duplicate
     * key within one component.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.download.DownloadViewModel")
    public abstract ViewModel bindViewModel(DownloadViewModel viewModel);
}
