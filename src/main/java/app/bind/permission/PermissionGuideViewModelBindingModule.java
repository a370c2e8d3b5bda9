/*
 * Dagger module that puts PermissionGuideViewModel into a multibound Map<String, ViewModel>,
 * reusing that class's own binding through @Binds.
 */
package app.bind.permission;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.permission.PermissionGuideViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class PermissionGuideViewModelBindingModule {

  private PermissionGuideViewModelBindingModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.bind.permission.PermissionGuideViewModel")
  public abstract ViewModel bindViewModel(PermissionGuideViewModel viewModel);
}
