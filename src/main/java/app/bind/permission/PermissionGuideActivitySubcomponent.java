/*
 * Declares one void inject method that takes a PermissionGuideActivity for an implementation to
 * populate.
 */
package app.bind.permission;

import com.valrevo.bind.permission.PermissionGuideActivity;

public interface PermissionGuideActivitySubcomponent {
  void inject(PermissionGuideActivity activity);
}
