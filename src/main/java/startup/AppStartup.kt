package startup

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import com.blankj.utilcode.util.Utils

/**
 * The libraries the app starts with: utilcode and ARouter with the app's routes.
 */
object AppStartup {

    fun init(application: Application) {
        Utils.init(application)
        registerRoutes(application)
        ARouter.init(application)
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, or, while the app's version
     * is the one it last saw, in its cache. The app names its tables in that cache itself, so the
     * routes are found where there are no dex files to scan.
     */
    private fun registerRoutes(application: Application) {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        val tables = listOf("Root" + Consts.SEPARATOR + "app", "Root" + Consts.SEPARATOR + "arouterapi", "Providers" + Consts.SEPARATOR + "arouterapi")
        application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables.map { Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR + it }.toSet())
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
    }
}
