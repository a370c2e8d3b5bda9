/*
 * Dagger module that puts SearchViewModel into a multibound Map<String, ViewModel>, reusing that
 * class's own binding through @Binds.
 */
package app.bind.search;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.search.SearchViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class SearchViewModelBindingModule {

  private SearchViewModelBindingModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.bind.search.SearchViewModel")
  public abstract ViewModel bindViewModel(SearchViewModel viewModel);
}
