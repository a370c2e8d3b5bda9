/*
 * Declares the single entry point for injecting dependencies into a given SetTargetActivity.
 */
package app.inject.target;

import com.valrevo.sport.target.SetTargetActivity;

public interface SetTargetInjector {
  void injectSetTargetActivity(SetTargetActivity instance);
}
