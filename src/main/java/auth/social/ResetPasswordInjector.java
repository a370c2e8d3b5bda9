/*
 * Declares one inject method through which a ResetPasswordActivity receives its dependencies.
 */
package auth.social;

import com.valrevo.loginregist.ResetPasswordActivity;

public interface ResetPasswordInjector {

    void inject(ResetPasswordActivity activity);
}
