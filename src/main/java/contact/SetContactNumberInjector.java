/*
 * Declares the one method through which a SetContactNumberActivity receives its injected
 * dependencies.
 */
package contact;

import com.valrevo.contact.SetContactNumberActivity;

public interface SetContactNumberInjector {
  void inject(SetContactNumberActivity activity);
}
