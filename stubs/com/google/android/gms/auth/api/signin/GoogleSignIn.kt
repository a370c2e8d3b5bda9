/*
 * Stands in for Google Sign-In (play-services-auth), which needs Google Play services: the
 * phone's one local Google account, its sign-in (the account picker answers at once with an id
 * token for it, "google-token-<email>") and the permissions the apps ask of it.
 */
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

/** What an app asks of the account besides signing in (e.g. FitnessOptions). */
interface GoogleSignInOptionsExtension {
    fun getImpliedScopes(): List<String>
}

class GoogleSignInAccount internal constructor(val email: String, val idToken: String? = null)

/** What the sign-in asks: an id token for the app's server (requestIdToken) or not. */
class GoogleSignInOptions private constructor(internal val serverClientId: String?) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun build() = GoogleSignInOptions(serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null)
    }
}

class GoogleSignInClient internal constructor(private val context: Context, private val options: GoogleSignInOptions) {
    /** Opens Google's account picker (SignInHubActivity). */
    val signInIntent: Intent get() = Intent(context, SignInHubActivity::class.java).putExtra(CLIENT_ID, options.serverClientId)
}

private const val CLIENT_ID = "server_client_id"

/** Google's account picker: the local account signs in at once and returns (with an id token when one was asked). */
class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = System.getProperty("google.account", "local@gmail.com")
        setResult(RESULT_OK, Intent().putExtra("email", email)
            .putExtra("id_token", intent.getStringExtra(CLIENT_ID)?.let { "google-token-$email" }))
        finish()
    }
}

object GoogleSignIn {
    /** The scopes each account has granted. */
    private val granted = ConcurrentHashMap<String, MutableSet<String>>()

    @JvmStatic
    fun getAccountForExtension(context: Context, extension: GoogleSignInOptionsExtension) =
        GoogleSignInAccount(System.getProperty("google.account", "local@gmail.com"))

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    /** The account the picker answered with; none (a cancel) fails with ApiException. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra("email") ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        return Tasks.forResult(GoogleSignInAccount(email, data.getStringExtra("id_token")))
    }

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
