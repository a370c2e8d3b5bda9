/*
 * Declares one inject method that accepts a RaiseWristActivity for member injection.
 */
package app.di.raisewrist;

import com.valrevo.device.raisewrist.RaiseWristActivity;

public interface RaiseWristActivityInjector {
    void inject(RaiseWristActivity activity);
}
