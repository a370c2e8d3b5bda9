package network

import androidx.room.RoomDatabase
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The data repository every model goes through: the server's services and the local databases.
 */
@Singleton
class DataRepository @Inject constructor(
    private val retrofit: Retrofit,
    private val store: DatabaseModule.DatabaseStore,
) {
    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    fun <T : RoomDatabase> getDatabase(database: Class<T>, name: String): T = store.getDatabase(database, name)
}
