/*
 * Binds HeightViewModel into Dagger's string-keyed ViewModel map; the key is identical to
 * HeightViewModelKeyModule's string, so lookups with that string reach this entry.
 */
package app.persondata.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.persondata.HeightViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class HeightViewModelModule {
  private HeightViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.persondata.HeightViewModel")
  public abstract ViewModel bindHeightViewModel(HeightViewModel target);
}
