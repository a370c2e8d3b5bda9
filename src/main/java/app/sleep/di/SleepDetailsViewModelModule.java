/*
 * Binds SleepDetailsViewModel into Dagger's string-keyed ViewModel map; the key is identical to
 * SleepDetailsViewModelKeyModule's string, so lookups with that string reach this entry.
 */
package app.sleep.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.sleep.SleepDetailsViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class SleepDetailsViewModelModule {
  private SleepDetailsViewModelModule() {
  }

  @Binds

  @IntoMap

  @StringKey("com.valrevo.sleep.SleepDetailsViewModel")
  public abstract ViewModel bindSleepDetailsViewModel(SleepDetailsViewModel target);
}
