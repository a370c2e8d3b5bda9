/*
 * Hands the Application and injected MessageModel to BaseViewModel, adding no behaviour of its
 * own.
 */
package com.valrevo.message

import android.app.Application

import com.valrevo.mvvm.base.BaseViewModel

import javax.inject.Inject

class MessageViewModel @Inject constructor(application: Application, model: MessageModel) : BaseViewModel<MessageModel>(application, model) {
}
