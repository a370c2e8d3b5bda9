/*
 * Declares one inject method that accepts a RemotePictureActivity for member injection.
 */
package app.di.remotepicture;

import com.valrevo.device.remotepicture.RemotePictureActivity;

public interface RemotePictureActivityInjector {
    void inject(RemotePictureActivity activity);
}
