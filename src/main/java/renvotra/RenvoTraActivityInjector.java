/*
 * Declares one method that receives a RenvoTraActivity so an injector can fill its members.
 */
package renvotra;

import com.valrevo.device.dial.custom.zh.style.RenvoTraActivity;

public interface RenvoTraActivityInjector {
  void injectActivity(RenvoTraActivity activity);
}
