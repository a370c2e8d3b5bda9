/*
 * Declares one method that takes an existing DralaNixActivity for member injection.
 */
package dralanix;

import com.valrevo.device.dial.custom.my.style.DralaNixActivity;

public interface DralaNixActivityInjector {
    void injectDralaNixActivity(DralaNixActivity dralaNixActivity);
}
