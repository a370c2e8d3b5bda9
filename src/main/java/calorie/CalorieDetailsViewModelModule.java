/*
 * Adds CalorieDetailsViewModel to Dagger's String-keyed ViewModel map, using the same string that
 * CalorieDetailsViewModelKeyModule provides as the key; the private constructor blocks
 * instantiation.
 */
package calorie;

import androidx.lifecycle.ViewModel;

import com.valrevo.calorie.CalorieDetailsViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class CalorieDetailsViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.valrevo.calorie.CalorieDetailsViewModel")
  public abstract ViewModel bindViewModel(CalorieDetailsViewModel viewModel);

  private CalorieDetailsViewModelModule() {
  }
}
