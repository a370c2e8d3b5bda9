/*
 * Members-injection entry point through which a Dagger component fills PrivacySettingActivity's
 * injected members.
 */
package app.privacysetting.di;

import com.valrevo.privacysetting.PrivacySettingActivity;

public interface PrivacySettingActivityInjector {
  void injectPrivacySettingActivity(PrivacySettingActivity activity);
}
