/*
 * Stands in for the LINE SDK's login API (com.linecorp.linesdk.auth; see LineSdk.kt): the login
 * intent opens LineAuthActivity, which answers at once with a token for the local account.
 */
package com.linecorp.linesdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.Scope

class LineAuthenticationParams private constructor(val scopes: List<Scope>) {
    class Builder {
        private var scopes: List<Scope> = emptyList()
        fun scopes(scopes: List<Scope>) = apply { this.scopes = scopes }
        fun build() = LineAuthenticationParams(scopes)
    }
}

class LineLoginResult(val responseCode: LineApiResponseCode, val lineCredential: LineCredential?, val errorData: LineApiError)

object LineLoginApi {
    private const val TOKEN = "line_access_token"

    @JvmStatic
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(context, LineAuthActivity::class.java).putExtra("channel_id", channelId)

    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        val token = intent?.getStringExtra(TOKEN)
            ?: return LineLoginResult(LineApiResponseCode.CANCEL, null, LineApiError("canceled"))
        return LineLoginResult(LineApiResponseCode.SUCCESS, LineCredential(LineAccessToken(token)), LineApiError(null))
    }

    /** The LINE login screen: signs the local account in for the channel asked and returns its token. */
    class LineAuthActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val account = System.getProperty("social.account", "local")
            setResult(RESULT_OK, Intent().putExtra(TOKEN, "line-token-$account"))
            finish()
        }
    }
}
