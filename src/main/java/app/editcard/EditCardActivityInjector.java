/*
 * EditCardActivity receives its @Inject members through the component implementing this interface.
 */
package app.editcard;

import com.valrevo.editcard.EditCardActivity;

public interface EditCardActivityInjector {
    void injectMembers(EditCardActivity injectedInstance);
}
