/*
 * Declares one void inject method that takes a SelectProductActivity for an implementation to
 * populate.
 */
package app.bind.selectproduct;

import com.valrevo.bind.selectproduct.SelectProductActivity;

public interface SelectProductActivitySubcomponent {
  void inject(SelectProductActivity activity);
}
