package app.bind.selectproduct;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.selectproduct.SelectProductViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SelectProductViewModelBindingModule {

  private SelectProductViewModelBindingModule() {
  }

  /**
   * Exposes SelectProductViewModel as ViewModel; the method is abstract, so the module is never
   * instantiated.
   */
  @Binds
  public abstract ViewModel bindViewModel(SelectProductViewModel viewModel);
}
