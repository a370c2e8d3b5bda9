/*
 * Holds a WeChat OAuth token. Gson fills it from JSON through the snake_case names, and toString
 * prints every field under its own label.
 */
package auth.wechat

import com.google.gson.annotations.SerializedName

data class WechatToken(
    @SerializedName("open_id")
    val openId: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("unionid")
    val unionId: String
) {
    override fun toString(): String =
        "AutoTokenWechatEnty(openId=" + openId + ", accessToken=" + accessToken + ", expiresIn=" + expiresIn +
            ", refreshToken=" + refreshToken + ", scope=" + scope + ", unionId=" + unionId + ")"
}
