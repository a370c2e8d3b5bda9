/*
 * Adds MoreSettingsViewModel to Dagger's multibound ViewModel map, keyed by its fully qualified
 * class name as a string.
 */
package moresettings;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.moresettings.MoreSettingsViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class MoreSettingsViewModelBindingModule {
  private MoreSettingsViewModelBindingModule() {}

  /**
   * Binds only aliases the view model's own binding, so no instance is built in this module.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.moresettings.MoreSettingsViewModel")
  public abstract ViewModel bindViewModel(MoreSettingsViewModel viewModel);
}
