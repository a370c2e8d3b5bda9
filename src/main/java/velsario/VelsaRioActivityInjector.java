/*
 * Declares one method that takes an existing VelsaRioActivity for member injection.
 */
package velsario;

import com.valrevo.device.dial.custom.tg.VelsaRioActivity;

public interface VelsaRioActivityInjector {
    void injectVelsaRioActivity(VelsaRioActivity velsaRioActivity);
}
