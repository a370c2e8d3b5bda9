/*
 * Declares the one method through which a VelsaRioV2Activity receives its injected dependencies.
 */
package velsario.v2;

import com.valrevo.device.dial.custom.tg.v2.VelsaRioV2Activity;

public interface VelsaRioV2Injector {
  void inject(VelsaRioV2Activity activity);
}
