package firebase

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics of the default app.
 */
val AppScope.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(app().applicationContext)
