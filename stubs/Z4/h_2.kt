// Stand-in for the transport runtime's SQLite event store.
package Z4

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** [m] the clock, [o] the config: `o.d` is the maximum event age in ms. */
class h_2(context: Context, val m: Clock, val o: Config) : SQLiteOpenHelper(context, "events.db", null, 1) {

    fun interface Clock {
        fun b(): Long
    }

    class Config(val d: Long)

    fun d(): SQLiteDatabase = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER)")
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))")
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)")
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(m.b()))
    }

    /**
     * Does nothing here, while the transport runtime's schema manager runs its migrations between
     * versions.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Adds [count] to the row of [logSource] and [reason]. */
    fun r(count: Long, reason: V4.c_2, logSource: String) {
        d().execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT (log_source, reason) DO UPDATE " +
            "SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
            arrayOf<Any>(logSource, reason.ordinal, count))
    }

    companion object {
        fun y(cursor: Cursor, function: X4.b_2): Any? = cursor.use { function.apply(it) }
    }
}
