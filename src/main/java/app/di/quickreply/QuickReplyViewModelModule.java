/*
 * Dagger module that adds QuickReplyViewModel to a multibound ViewModel map, keyed by its fully
 * qualified class name.
 */
package app.di.quickreply;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.quickreply.QuickReplyViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class QuickReplyViewModelModule {

    private QuickReplyViewModelModule() {
    }

    /**
     * The string key is the same as the name that QuickReplyViewModelNameModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.quickreply.QuickReplyViewModel")
    public abstract ViewModel bindViewModel(QuickReplyViewModel quickReplyViewModel);

}
