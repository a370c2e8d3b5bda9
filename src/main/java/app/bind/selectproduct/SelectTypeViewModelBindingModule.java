package app.bind.selectproduct;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.selectproduct.SelectTypeViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SelectTypeViewModelBindingModule {

  private SelectTypeViewModelBindingModule() {
  }

  /**
   * Exposes SelectTypeViewModel as ViewModel; the method is abstract, so the module is never
   * instantiated.
   */
  @Binds
  public abstract ViewModel bindViewModel(SelectTypeViewModel viewModel);
}
