package com.valrevo.user

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.ApiService
import user.session.UserSession

/**
 * The signed-in user (UserSession): userId, and accountId, the server's id of the account.
 */
class UserModel @Inject constructor(dataRepository: ApiService) : BaseModel(dataRepository) {
    val userId: Long get() = UserSession.userId

    val accountId: Long get() = UserSession.loginResult?.id ?: userId
}
