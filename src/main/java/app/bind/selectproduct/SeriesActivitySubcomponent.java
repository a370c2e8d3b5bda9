/*
 * Declares one void inject method that takes a SeriesActivity for an implementation to populate.
 */
package app.bind.selectproduct;

import com.valrevo.bind.selectproduct.SeriesActivity;

public interface SeriesActivitySubcomponent {
  void inject(SeriesActivity activity);
}
