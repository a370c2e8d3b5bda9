/*
 * Declares one method that receives a MoreSettingsActivity so an injector can fill its members.
 */
package moresettings;

import com.valrevo.device.moresettings.MoreSettingsActivity;

public interface MoreSettingsActivityInjector {
  void injectActivity(MoreSettingsActivity activity);
}
