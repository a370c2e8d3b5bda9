/*
 * Declares one method that receives a ManageActivity so an injector can fill its members.
 */
package manage;

import com.valrevo.device.manage.ManageActivity;

public interface ManageActivityInjector {
  void injectActivity(ManageActivity activity);
}
