/*
 * Declares one inject method that accepts a TopContactsActivity for member injection.
 */
package app.di.topcontacts;

import com.valrevo.device.topcontacts.TopContactsActivity;

public interface TopContactsActivityInjector {
    void inject(TopContactsActivity activity);
}
