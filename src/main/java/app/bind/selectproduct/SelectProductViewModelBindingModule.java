/*
 * Dagger module that puts SelectProductViewModel into a multibound Map<String, ViewModel>, reusing
 * that class's own binding through @Binds.
 */
package app.bind.selectproduct;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.selectproduct.SelectProductViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class SelectProductViewModelBindingModule {

  private SelectProductViewModelBindingModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.bind.selectproduct.SelectProductViewModel")
  public abstract ViewModel bindViewModel(SelectProductViewModel viewModel);
}
