/*
 * Binds RegionCodeViewModelV2 into Dagger's string-keyed ViewModel map; the key carries the v2
 * package path and equals RegionCodeViewModelV2KeyModule's string, so it stays distinct from the
 * first region-code entry.
 */
package app.regioncode.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.regioncode.v2.RegionCodeViewModelV2;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class RegionCodeViewModelV2Module {
  private RegionCodeViewModelV2Module() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.regioncode.v2.RegionCodeViewModelV2")
  public abstract ViewModel bindRegionCodeViewModelV2(RegionCodeViewModelV2 target);
}
