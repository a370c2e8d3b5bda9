/*
 * Declares one method that receives a MotionModeActivity so an injector can fill its members.
 */
package motionmode;

import com.valrevo.device.motionmode.MotionModeActivity;

public interface MotionModeActivityInjector {
  void injectActivity(MotionModeActivity activity);
}
