/*
 * Binds BirthdayViewModel into Dagger's string-keyed ViewModel map; the key equals
 * BirthdayViewModelKeyModule's string, so lookups with that string reach this entry.
 */
package app.persondata.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.persondata.BirthdayViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class BirthdayViewModelModule {
  private BirthdayViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.persondata.BirthdayViewModel")
  public abstract ViewModel bindBirthdayViewModel(BirthdayViewModel target);
}
