/*
 * Declares one void inject method that takes a SelectTypeActivity for an implementation to
 * populate.
 */
package app.bind.selectproduct;

import com.valrevo.bind.selectproduct.SelectTypeActivity;

public interface SelectTypeActivitySubcomponent {
  void inject(SelectTypeActivity activity);
}
