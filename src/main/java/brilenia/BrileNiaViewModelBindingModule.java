/*
 * Adds BrileNiaViewModel to Dagger's multibound ViewModel map, keyed by its fully qualified class
 * name as a string.
 */
package brilenia;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.detail.BrileNiaViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class BrileNiaViewModelBindingModule {
  private BrileNiaViewModelBindingModule() {}

  /**
   * Binds only aliases the view model's own binding, so no instance is built in this module.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.dial.detail.BrileNiaViewModel")
  public abstract ViewModel bindViewModel(BrileNiaViewModel viewModel);
}
