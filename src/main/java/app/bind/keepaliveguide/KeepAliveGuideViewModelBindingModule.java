/*
 * Dagger module that puts KeepAliveGuideViewModel into a multibound Map<String, ViewModel>,
 * reusing that class's own binding through @Binds.
 */
package app.bind.keepaliveguide;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class KeepAliveGuideViewModelBindingModule {

  private KeepAliveGuideViewModelBindingModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideViewModel")
  public abstract ViewModel bindViewModel(KeepAliveGuideViewModel viewModel);
}
