/*
 * Declares one inject method through which a VerifyCodeNotReceiveActivity receives its
 * dependencies.
 */
package auth.social;

import com.valrevo.loginregist.VerifyCodeNotReceiveActivity;

public interface VerifyCodeNotReceiveInjector {

    void inject(VerifyCodeNotReceiveActivity activity);
}
