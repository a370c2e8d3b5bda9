/*
 * Declares one method that takes an existing AboutActivity for member injection.
 */
package about;

import com.valrevo.device.about.AboutActivity;

public interface AboutActivityInjector {
    void injectAboutActivity(AboutActivity aboutActivity);
}
