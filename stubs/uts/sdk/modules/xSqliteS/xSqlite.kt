// Stand-in for the xSqliteS plug-in (local SQLite database): hands each statement on to Android's own android.database.sqlite.
package uts.sdk.modules.xSqliteS

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.jsString

open class SQLiteConfig()

/** The answer to one statement: error is null on success; maps holds the rows of a query, keyed by column name. */
open class SQLiteResult(
    open var error: String? = null,
    open var maps: UTSArray<Map<String, Any?>>? = null
)

open class xSqlite(val config: SQLiteConfig) {
    private var db: SQLiteDatabase? = null

    /** Opens (or creates) the named database in the app's database folder. */
    fun createDb(name: String): Boolean {
        return try {
            val context = UTSAndroid.getAppContext()!!
            db = context.openOrCreateDatabase(name, android.content.Context.MODE_PRIVATE, null)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun query(sql: String, params: UTSArray<*>): SQLiteResult {
        val database = db ?: return SQLiteResult(error = "database not open")
        return try {
            val factory = SQLiteDatabase.CursorFactory { _, driver, editTable, program ->
                bindAll(program, params)
                SQLiteCursor(driver, editTable, program)
            }
            val rows = UTSArray<Map<String, Any?>>()
            database.rawQueryWithFactory(factory, sql, null, "").use { cursor ->
                while (cursor.moveToNext()) rows.add(readRow(cursor))
            }
            SQLiteResult(maps = rows)
        } catch (e: Exception) {
            SQLiteResult(error = e.message ?: e.toString())
        }
    }

    fun run(sql: String, params: UTSArray<*>): SQLiteResult {
        val database = db ?: return SQLiteResult(error = "database not open")
        return try {
            database.execSQL(sql, params.map { toBindable(it) }.toTypedArray())
            SQLiteResult()
        } catch (e: Exception) {
            SQLiteResult(error = e.message ?: e.toString())
        }
    }

    fun beginTransaction() {
        db?.beginTransaction()
    }

    fun commit() {
        val database = db ?: return
        database.setTransactionSuccessful()
        database.endTransaction()
    }

    fun rollback() {
        val database = db ?: return
        if (database.inTransaction()) database.endTransaction()
    }

    private fun bindAll(program: SQLiteProgram, params: UTSArray<*>) {
        for ((i, value) in params.withIndex()) {
            when (val v = toBindable(value)) {
                null -> program.bindNull(i + 1)
                is Long -> program.bindLong(i + 1, v)
                is Double -> program.bindDouble(i + 1, v)
                is ByteArray -> program.bindBlob(i + 1, v)
                else -> program.bindString(i + 1, v.toString())
            }
        }
    }

    private fun toBindable(value: Any?): Any? = when (value) {
        null -> null
        is String, is ByteArray -> value
        is Boolean -> if (value) 1L else 0L
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        else -> jsString(value)
    }

    private fun readRow(cursor: Cursor): Map<String, Any?> {
        val row = Map<String, Any?>()
        for (i in 0 until cursor.columnCount) {
            row[cursor.getColumnName(i)] = when (cursor.getType(i)) {
                Cursor.FIELD_TYPE_NULL -> null
                Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i).let { d -> if (d == Math.floor(d) && Math.abs(d) < 9.007199254740992E15) d.toLong() else d }
                Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                else -> cursor.getString(i)
            }
        }
        return row
    }
}
