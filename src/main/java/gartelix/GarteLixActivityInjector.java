/*
 * Declares one method that takes an existing GarteLixActivity for member injection.
 */
package gartelix;

import com.valrevo.device.dial.custom.zh.GarteLixActivity;

public interface GarteLixActivityInjector {
    void injectGarteLixActivity(GarteLixActivity garteLixActivity);
}
