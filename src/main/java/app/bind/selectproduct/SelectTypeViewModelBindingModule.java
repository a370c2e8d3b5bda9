/*
 * Dagger module that puts SelectTypeViewModel into a multibound Map<String, ViewModel>, reusing
 * that class's own binding through @Binds.
 */
package app.bind.selectproduct;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.selectproduct.SelectTypeViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class SelectTypeViewModelBindingModule {

  private SelectTypeViewModelBindingModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.bind.selectproduct.SelectTypeViewModel")
  public abstract ViewModel bindViewModel(SelectTypeViewModel viewModel);
}
