/*
 * Stands in for Google Fit (play-services-fitness), which needs Google Play services and Google's
 * servers: each account's history kept in memory, as the Fit store would keep it.
 */
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FitnessOptions private constructor(private val scopes: List<String>) : GoogleSignInOptionsExtension {
    override fun getImpliedScopes() = scopes

    class Builder {
        private val scopes = ArrayList<String>()

        fun addDataType(type: DataType, access: Int) = apply { scopes += type.name + if (access == ACCESS_WRITE) ".write" else ".read" }

        fun build() = FitnessOptions(scopes)
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder() = Builder()
    }
}

/** Writes data sets into the account's history; a write needs the account's permission. */
class HistoryClient internal constructor(private val account: GoogleSignInAccount) {
    fun insertData(dataSet: DataSet): Task<Void> {
        if (!GoogleSignIn.hasPermissions(account, FitnessOptions.builder().addDataType(dataSet.dataType, FitnessOptions.ACCESS_WRITE).build())) {
            return Tasks.forException(SecurityException("The app may not write ${dataSet.dataType.name}"))
        }
        Fitness.history.getOrPut(account.email) { CopyOnWriteArrayList() } += dataSet
        return Tasks.forResult(null)
    }
}

/** disableFit: the app lets go of Fit; the account's grants for it are taken back. */
class ConfigClient internal constructor(private val account: GoogleSignInAccount) {
    fun disableFit(): Task<Void> {
        GoogleSignIn.revoke(account, DataType.all.flatMap { listOf(it.name + ".read", it.name + ".write") })
        return Tasks.forResult(null)
    }
}

object Fitness {
    /** The data sets each account's history holds, by account e-mail. */
    val history = ConcurrentHashMap<String, MutableList<DataSet>>()

    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount) = HistoryClient(account)

    @JvmStatic
    fun getConfigClient(context: Context, account: GoogleSignInAccount) = ConfigClient(account)
}
