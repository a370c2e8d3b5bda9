package app.login.inject;

import com.valrevo.login.BindAccountAuActivity;

/**
 * Members-injection entry point that fills the fields of a BindAccountAuActivity.
 */
public interface BindAccountAuActivityInjector {
  void injectActivity(BindAccountAuActivity bindAccountAuActivity);
}
