/*
 * Declares one method that receives a ZenneTroActivity so an injector can fill its members.
 */
package zennetro;

import com.valrevo.device.zennetro.ZenneTroActivity;

public interface ZenneTroActivityInjector {
  void injectActivity(ZenneTroActivity activity);
}
