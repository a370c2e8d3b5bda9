/*
 * Contract for injecting dependencies into an UploadGoogleFitService.
 */
package app.googlefit.inject;

import com.valrevo.googlefit.UploadGoogleFitService;

public interface UploadGoogleFitServiceInjector {
  void injectService(UploadGoogleFitService uploadGoogleFitService);
}
