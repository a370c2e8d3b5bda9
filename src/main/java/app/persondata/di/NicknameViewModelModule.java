/*
 * Binds NicknameViewModel into Dagger's string-keyed ViewModel map; the key equals
 * NicknameViewModelKeyModule's string, so lookups with that string reach this entry.
 */
package app.persondata.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.persondata.NicknameViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class NicknameViewModelModule {
  private NicknameViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.persondata.NicknameViewModel")
  public abstract ViewModel bindNicknameViewModel(NicknameViewModel target);
}
