/*
 * Dagger module that puts SeriesViewModel into a multibound Map<String, ViewModel>, reusing that
 * class's own binding through @Binds.
 */
package app.bind.selectproduct;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.selectproduct.SeriesViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class SeriesViewModelBindingModule {

  private SeriesViewModelBindingModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.bind.selectproduct.SeriesViewModel")
  public abstract ViewModel bindViewModel(SeriesViewModel viewModel);
}
