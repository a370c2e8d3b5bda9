/*
 * Declares the single entry point for injecting dependencies into a given StateFragment.
 */
package app.inject.state;

import com.valrevo.state.StateFragment;

public interface StateInjector {
  void injectStateFragment(StateFragment instance);
}
