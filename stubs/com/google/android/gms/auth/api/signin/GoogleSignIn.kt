/*
 * Stands in for Google Sign-In (play-services-auth), which needs Google Play services: the
 * phone's one local Google account, and the permissions the apps ask of it.
 */
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/** What an app asks of the account besides signing in (e.g. FitnessOptions). */
interface GoogleSignInOptionsExtension {
    fun getImpliedScopes(): List<String>
}

class GoogleSignInAccount internal constructor(val email: String)

object GoogleSignIn {
    /** The scopes each account has granted. */
    private val granted = ConcurrentHashMap<String, MutableSet<String>>()

    @JvmStatic
    fun getAccountForExtension(context: Context, extension: GoogleSignInOptionsExtension) =
        GoogleSignInAccount(System.getProperty("google.account", "local@gmail.com"))

    @JvmStatic
    fun hasPermissions(account: GoogleSignInAccount?, extension: GoogleSignInOptionsExtension) =
        account != null && granted[account.email].orEmpty().containsAll(extension.getImpliedScopes())

    /**
     * Google's consent screen: the local account allows the request at once, and the answer
     * reaches the activity's onActivityResult (RESULT_OK) as the screen's result would.
     */
    @JvmStatic
    fun requestPermissions(activity: Activity, requestCode: Int, account: GoogleSignInAccount?, extension: GoogleSignInOptionsExtension) {
        val email = account?.email ?: getAccountForExtension(activity, extension).email
        granted.getOrPut(email) { ConcurrentHashMap.newKeySet() }.addAll(extension.getImpliedScopes())
        Handler(Looper.getMainLooper()).post {
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, android.content.Intent::class.java)
                .apply { isAccessible = true }
                .invoke(activity, requestCode, Activity.RESULT_OK, null)
        }
    }

    /** Takes back what the account granted (what disabling Fit does). */
    internal fun revoke(account: GoogleSignInAccount, scopes: List<String>) {
        granted[account.email]?.removeAll(scopes.toSet())
    }
}
