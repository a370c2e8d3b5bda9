/*
 * Declares the one method through which a BindContactNumberActivity receives its injected
 * dependencies.
 */
package contact;

import com.valrevo.contact.BindContactNumberActivity;

public interface BindContactNumberInjector {
  void inject(BindContactNumberActivity activity);
}
