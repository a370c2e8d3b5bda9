/*
 * Declares the one method through which a CameraXActivity receives its injected dependencies.
 */
package camerax;

import com.valrevo.camerax.CameraXActivity;

public interface CameraXInjector {
  void inject(CameraXActivity activity);
}
