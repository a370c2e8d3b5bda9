/*
 * Injects each activity, and each fragment hosted by a FragmentActivity, as it is created. init
 * hooks the application's activity callbacks, which call inject and then hook fragment callbacks
 * on that activity. init must run before any inject call, because inject reads the application
 * that init stores.
 */
package mvvm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di.injectable.InjectableComponent
import app.util.AppComponents
import component.util.ComponentUtil

/**
 * Fills the @Inject fields of each activity and fragment as it is created, through the app
 * component's injector method for its class.
 */
class AppInitializer private constructor() {
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                inject(activity)
                (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        // Pre-attach fills the fragment's fields before its onAttach and onCreate
                        // run. The true passed below extends this to child fragments at any depth.
                        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) = inject(f)
                    }, true
                )
            }

            // The other lifecycle events need nothing.
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Matches only the target's exact runtime class. A method taking a superclass or an interface
     * of the target is not picked. When no method matches, nothing is injected and no error is
     * raised.
     */
    fun inject(target: Any) {
        val component = ComponentUtil.resolveComponent(AppComponents.from(application), InjectableComponent::class.java)
        component.javaClass.methods
            .firstOrNull { it.parameterTypes.size == 1 && it.parameterTypes[0] == target.javaClass && it.returnType == Void.TYPE }
            ?.apply { isAccessible = true }
            ?.invoke(component, target)
    }

    companion object {
        /**
         * One instance for the process; getInstance exposes it to Java callers as a static method.
         */
        private val instance = AppInitializer()

        @JvmStatic
        fun getInstance() = instance
    }
}
