/*
 * Declares one inject method that accepts a TargetV2Activity for member injection.
 */
package app.di.target;

import com.valrevo.device.target.TargetV2Activity;

public interface TargetV2ActivityInjector {
    void inject(TargetV2Activity activity);
}
