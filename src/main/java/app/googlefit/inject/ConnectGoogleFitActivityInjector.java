/*
 * Contract for injecting dependencies into a ConnectGoogleFitActivity.
 */
package app.googlefit.inject;

import com.valrevo.googlefit.ConnectGoogleFitActivity;

public interface ConnectGoogleFitActivityInjector {
  void injectActivity(ConnectGoogleFitActivity connectGoogleFitActivity);
}
