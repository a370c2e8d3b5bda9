/*
 * Binds RegionCodeViewModel into Dagger's string-keyed ViewModel map; its key matches
 * RegionCodeViewModelKeyModule's string, so a lookup with that string returns this entry.
 */
package app.regioncode.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.regioncode.RegionCodeViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class RegionCodeViewModelModule {
  private RegionCodeViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.regioncode.RegionCodeViewModel")
  public abstract ViewModel bindRegionCodeViewModel(RegionCodeViewModel target);
}
