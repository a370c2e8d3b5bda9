/*
 * Dagger module that places FillProfileViewModel into the component's ViewModel map.
 */
package app.inject.fillprofile;

import androidx.lifecycle.ViewModel;

import com.valrevo.user.fillprofile.FillProfileViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class FillProfileViewModelModule {
  private FillProfileViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.user.fillprofile.FillProfileViewModel")
  public abstract ViewModel bindViewModel(FillProfileViewModel vm);
}
