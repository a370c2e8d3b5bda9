/*
 * Binds BodyHeightViewModel into Dagger's string-keyed ViewModel map; its key matches
 * BodyHeightViewModelKeyModule's string, so a lookup with that string returns this entry.
 */
package app.persondata.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.persondata.BodyHeightViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class BodyHeightViewModelModule {
  private BodyHeightViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.persondata.BodyHeightViewModel")
  public abstract ViewModel bindBodyHeightViewModel(BodyHeightViewModel target);
}
