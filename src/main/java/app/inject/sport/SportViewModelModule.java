package app.inject.sport;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.execute.SportExecuteViewModel;
import com.valrevo.sport.list.SportRecordListViewModel;
import com.valrevo.sport.map.SportMapViewModel;
import com.valrevo.sport.record.SportDataViewModel;
import com.valrevo.sport.record.SportPathViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The sport view models that have no module of their own: the record list, the path on a record's
 * map and its data, the live workout and its map.
 */
@Module
public abstract class SportViewModelModule {
  private SportViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.sport.list.SportRecordListViewModel")
  public abstract ViewModel bindRecordList(SportRecordListViewModel vm);

  @Binds
  @IntoMap
  @StringKey("com.valrevo.sport.record.SportPathViewModel")
  public abstract ViewModel bindPath(SportPathViewModel vm);

  @Binds
  @IntoMap
  @StringKey("com.valrevo.sport.execute.SportExecuteViewModel")
  public abstract ViewModel bindExecute(SportExecuteViewModel vm);

  @Binds
  @IntoMap
  @StringKey("com.valrevo.sport.map.SportMapViewModel")
  public abstract ViewModel bindMap(SportMapViewModel vm);

  @Binds
  @IntoMap
  @StringKey("com.valrevo.sport.record.SportDataViewModel")
  public abstract ViewModel bindData(SportDataViewModel vm);
}
