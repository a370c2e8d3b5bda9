/*
 * Binds PrivacyAndAgreementViewModel into the map of ViewModels keyed by its class-name string.
 */
package app.login.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.login.PrivacyAndAgreementViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class PrivacyAndAgreementViewModelModule {
  private PrivacyAndAgreementViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.login.PrivacyAndAgreementViewModel")
  public abstract ViewModel bindViewModel(PrivacyAndAgreementViewModel privacyAndAgreementViewModel);
}
