/*
 * Declares one method that receives a BrileNiaActivity so an injector can fill its members.
 */
package brilenia;

import com.valrevo.device.dial.detail.BrileNiaActivity;

public interface BrileNiaActivityInjector {
  void injectActivity(BrileNiaActivity activity);
}
