/*
 * Declares the single entry point for injecting dependencies into a given FillProfileActivity.
 */
package app.inject.fillprofile;

import com.valrevo.user.fillprofile.FillProfileActivity;

public interface FillProfileInjector {
  void injectFillProfileActivity(FillProfileActivity instance);
}
