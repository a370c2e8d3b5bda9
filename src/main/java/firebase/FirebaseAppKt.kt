/*
 * Gives AppScope an app() extension returning FirebaseApp.getInstance().
 */
package firebase

import com.google.firebase.FirebaseApp

internal fun AppScope.app(): FirebaseApp {
    val defaultInstance: FirebaseApp = FirebaseApp.getInstance()
    return defaultInstance
}
