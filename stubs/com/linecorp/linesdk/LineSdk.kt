/*
 * Stands in for the LINE SDK (com.linecorp.linesdk: LineApiResponseCode, Scope, LineCredential,
 * LineAccessToken, LineApiError): the sign-in service, whose login screen (auth.LineAuthActivity)
 * hands back a token for a local account (the "social.account" setting, "local" by default).
 */
package com.linecorp.linesdk

enum class LineApiResponseCode { SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR }

class Scope private constructor(val code: String) {
    companion object {
        @JvmField
        val PROFILE = Scope("profile")
    }
}

class LineAccessToken(val tokenString: String)

class LineCredential(val accessToken: LineAccessToken)

class LineApiError(val message: String?) {
    override fun toString() = "LineApiError{message='$message'}"
}
