/*
 * Declares the one method through which an AccountSetContactActivity receives its injected
 * dependencies.
 */
package contact;

import com.valrevo.contact.AccountSetContactActivity;

public interface AccountSetContactInjector {
  void inject(AccountSetContactActivity activity);
}
