/*
 * Dagger module that provides the RemotePictureViewModel class name as an unqualified String
 * binding.
 */
package app.di.remotepicture;

import dagger.Provides;

@dagger.Module
public final class RemotePictureViewModelNameModule {

    private RemotePictureViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.device.remotepicture.RemotePictureViewModel";
    }

}
