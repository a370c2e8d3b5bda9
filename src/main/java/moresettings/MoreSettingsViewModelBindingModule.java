package moresettings;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.moresettings.MoreSettingsViewModel;

import dagger.Binds;

@dagger.Module
public abstract class MoreSettingsViewModelBindingModule {
  private MoreSettingsViewModelBindingModule() {}

  @Binds
  public abstract ViewModel bindViewModel(MoreSettingsViewModel viewModel);
}
