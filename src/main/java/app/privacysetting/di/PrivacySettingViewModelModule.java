/*
 * Binds PrivacySettingViewModel into Dagger's multibound Map of ViewModel under a string key; that
 * key equals PrivacySettingViewModelKeyModule's string, so lookups using that string reach this
 * entry.
 */
package app.privacysetting.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.privacysetting.PrivacySettingViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class PrivacySettingViewModelModule {
  private PrivacySettingViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.privacysetting.PrivacySettingViewModel")
  public abstract ViewModel bindPrivacySettingViewModel(PrivacySettingViewModel target);
}
