/*
 * Binds WeighttViewModel into Dagger's string-keyed ViewModel map; the key equals
 * WeightViewModelKeyModule's string, so lookups with that string reach this entry.
 */
package app.persondata.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.persondata.WeighttViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class WeightViewModelModule {
  private WeightViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.persondata.WeighttViewModel")
  public abstract ViewModel bindWeightViewModel(WeighttViewModel target);
}
