/*
 * Declares one inject method that accepts a SedentaryActivity for member injection.
 */
package app.di.sedentary;

import com.valrevo.device.sedentary.SedentaryActivity;

public interface SedentaryActivityInjector {
    void inject(SedentaryActivity activity);
}
