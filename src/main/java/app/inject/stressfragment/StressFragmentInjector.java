/*
 * Declares the single entry point for injecting dependencies into a given StressFragment.
 */
package app.inject.stressfragment;

import com.valrevo.stress.fragment.StressFragment;

public interface StressFragmentInjector {
  void injectStressFragment(StressFragment instance);
}
