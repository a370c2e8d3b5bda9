/*
 * Declares one inject method that accepts a NotDisturbActivity for member injection.
 */
package app.di.notdisturb;

import com.valrevo.device.notdisturb.NotDisturbActivity;

public interface NotDisturbActivityInjector {
    void inject(NotDisturbActivity activity);
}
