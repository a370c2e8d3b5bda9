/*
 * Declares one inject method through which a ModifyPwdSuccessActivity receives its dependencies.
 */
package auth.social;

import com.valrevo.loginregist.ModifyPwdSuccessActivity;

public interface ModifyPwdSuccessInjector {

    void inject(ModifyPwdSuccessActivity activity);
}
