package app.regioncode.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.regioncode.RegionCodeViewModel;

import dagger.Binds;

@dagger.Module
public abstract class RegionCodeViewModelModule {
  private RegionCodeViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindRegionCodeViewModel(RegionCodeViewModel target);
}
