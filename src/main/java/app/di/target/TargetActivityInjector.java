/*
 * Declares one inject method that accepts a TargetActivity for member injection.
 */
package app.di.target;

import com.valrevo.device.target.TargetActivity;

public interface TargetActivityInjector {
    void inject(TargetActivity activity);
}
