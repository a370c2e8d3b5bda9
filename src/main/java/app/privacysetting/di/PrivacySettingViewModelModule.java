package app.privacysetting.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.privacysetting.PrivacySettingViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PrivacySettingViewModelModule {
  private PrivacySettingViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindPrivacySettingViewModel(PrivacySettingViewModel target);
}
