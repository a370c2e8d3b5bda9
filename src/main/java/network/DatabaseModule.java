/*
 * Provides one DatabaseStore to the graph. It builds each Room database on its first request and
 * returns that same instance afterwards.
 */
package network;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The app's local store: its Room databases.
 */
@Module
public final class DatabaseModule {

  /** Opens each database once, by its class and file name. */
  public interface DatabaseStore {
    <T extends RoomDatabase> T getDatabase(Class<T> database, String name);
  }

  @Provides
  @Singleton
  public DatabaseStore provideStore(Context context) {
    // Keyed by file name alone. A later request for the same name with another class gets the
    // cached database, and the cast below throws ClassCastException if it is not of that class.
    Map<String, RoomDatabase> databases = new HashMap<>();
    return new DatabaseStore() {
      // Synchronized, so two threads asking for a new name at once do not build two databases for
      // it.
      @Override
      public synchronized <T extends RoomDatabase> T getDatabase(Class<T> database, String name) {
        RoomDatabase db = databases.get(name);
        if (db == null) {
          db = Room.databaseBuilder(context, database, name).build();
          databases.put(name, db);
        }
        return database.cast(db);
      }
    };
  }
}
