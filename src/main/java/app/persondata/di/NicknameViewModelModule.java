package app.persondata.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.persondata.NicknameViewModel;

import dagger.Binds;

@dagger.Module
public abstract class NicknameViewModelModule {
  private NicknameViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindNicknameViewModel(NicknameViewModel target);
}
