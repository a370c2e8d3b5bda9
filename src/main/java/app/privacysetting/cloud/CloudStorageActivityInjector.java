/*
 * Members-injection entry point through which a Dagger component fills CloudStorageActivity's
 * injected members.
 */
package app.privacysetting.cloud;

import com.valrevo.privacysetting.cloudstorage.CloudStorageActivity;

public interface CloudStorageActivityInjector {
  void injectCloudStorageActivity(CloudStorageActivity activity);
}
