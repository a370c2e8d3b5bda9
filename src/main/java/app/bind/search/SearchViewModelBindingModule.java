package app.bind.search;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.search.SearchViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SearchViewModelBindingModule {

  private SearchViewModelBindingModule() {
  }

  /**
   * Exposes SearchViewModel as ViewModel; the method is abstract, so the module is never
   * instantiated.
   */
  @Binds
  public abstract ViewModel bindViewModel(SearchViewModel viewModel);
}
