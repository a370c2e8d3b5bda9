/*
 * Puts VelsaRioV2ViewModel into a Dagger multibound String-to-ViewModel map, under the same key
 * string that VelsaRioV2ViewModelKeyModule returns, so that name can find the entry.
 */
package velsario.v2;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.tg.v2.VelsaRioV2ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class VelsaRioV2ViewModelModule {
  /**
   * Hands out VelsaRioV2ViewModel wherever this component needs a ViewModel.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.dial.custom.tg.v2.VelsaRioV2ViewModel")
  public abstract ViewModel bindViewModel(VelsaRioV2ViewModel viewModel);

  private VelsaRioV2ViewModelModule() {
  }
}
