/*
 * Declares the single entry point for injecting dependencies into a given
 * SportRecordDetailActivity.
 */
package app.inject.sportrecord;

import com.valrevo.sport.record.detail.SportRecordDetailActivity;

public interface SportRecordDetailInjector {
  void injectSportRecordDetailActivity(SportRecordDetailActivity instance);
}
