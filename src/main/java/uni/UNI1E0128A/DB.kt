/*
 * Keeps one lazily opened SQLite database behind a shared singleton. Each public operation opens
 * the connection first if needed, so init need not be called explicitly. query and execute log
 * failures through Logger and return an empty array or false instead of throwing. executeNullable
 * writes null parameters into the SQL text before delegating to execute. transaction runs a block
 * between begin and commit, and rolls back and rethrows on any exception.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uO
import io.dcloud.uts.charAt
import io.dcloud.uts.compareTo
import uts.sdk.modules.xSqliteS.SQLiteConfig
import uts.sdk.modules.xSqliteS.xSqlite

open class DB private constructor() {
    companion object {
        private var instance: DB? = null
        /**
         * Creates the instance on the first call and returns that same one afterwards, so all
         * callers share one connection.
         */
        fun getInstance(): DB {
            if (DB.instance == null) {
                DB.instance = DB()
            }
            return DB.instance!!
        }
    }
    private var sqlite: xSqlite? = null
    private var dbName: String = "app_data.db"
    private var isDebug: Boolean = false
    open fun init() {
        // Guarded so repeated calls keep the existing connection; the createDb result is only
        // logged, never checked.
        if (this.sqlite == null) {
            this.sqlite = xSqlite(SQLiteConfig())
            val res = this.sqlite!!.createDb(this.dbName)
            if (this.isDebug) {
                console.log("[DB] Database " + this.dbName + " init result: " + res)
            }
        }
    }
    open fun query(sql: String, params: UTSArray<*> = UTSArray<Any>()): UTSArray<UTSJSONObject> {
        this.ensureInit()
        if (this.isDebug) {
            console.log("[DB] QUERY: " + sql, params)
        }
        val res = this.sqlite!!.query(sql, params)
        if (res.error != null) {
            // A failed query returns an empty array, so callers cannot tell an error from zero
            // matching rows.
            Logger.getInstance().error("Query Error: " + "" + res.error, _uO("sql" to sql, "params" to params))
            return UTSArray<UTSJSONObject>()
        }
        if (res.maps != null) {
            return res.maps!!.map(fun(item): UTSJSONObject {
                return UTSJSONObject(item)
            }
            )
        }
        return UTSArray<UTSJSONObject>()
    }
    open fun execute(sql: String, params: UTSArray<*> = UTSArray<Any>()): Boolean {
        this.ensureInit()
        if (this.isDebug) {
            console.log("[DB] EXEC: " + sql)
        }
        val res = this.sqlite!!.run(sql, params)
        if (res.error != null) {
            Logger.getInstance().error("Execute Error: " + "" + res.error, _uO("sql" to sql))
            return false
        }
        return true
    }
    // Writes NULL literally for null parameters; placeholders inside quoted literals are left alone
    open fun executeNullable(sql: String, params: UTSArray<Any?>): Boolean {
        val safeParams = UTSArray<Any>()
        var paramIndex = 0
        var finalSql = ""
        var i = 0
        var inString = false
        var stringChar = ""
        // Example: "UPDATE t SET a=?, b=? WHERE c='?'" with params [null, 5] becomes "UPDATE t SET
        // a=NULL, b=? WHERE c='?'" with bound params [5]. A quote closes only on the same
        // character that opened it, and any ? beyond params.length is copied unbound.
        while(i < sql.length){
            val char = sql.charAt(i)
            if (inString) {
                finalSql += char
                if (char == stringChar) {
                    inString = false
                }
            } else {
                if (char == "'" || char == "\"") {
                    inString = true
                    stringChar = char
                    finalSql += char
                } else if (char == "?" && paramIndex < params.length) {
                    val p = params[paramIndex]
                    if (p == null) {
                        finalSql += "NULL"
                    } else {
                        finalSql += "?"
                        safeParams.push(p)
                    }
                    paramIndex++
                } else {
                    finalSql += char
                }
            }
            i++
        }
        return this.execute(finalSql, safeParams)
    }
    open fun getLastId(): Number {
        val res = this.query("SELECT last_insert_rowid() as id")
        if (res.length > 0) {
            // last_insert_rowid belongs to the connection, so this must run on the same instance
            // that did the insert; 0 is returned when no row comes back.
            return res[0].get("id") as Number
        }
        return 0
    }
    open fun transaction(block: () -> Unit) {
        this.ensureInit()
        this.sqlite!!.beginTransaction()
        try {
            // Only thrown exceptions trigger rollback; an execute call returning false inside the
            // block does not.
            block()
            this.sqlite!!.commit()
        }
         catch (e: Throwable) {
            Logger.getInstance().error("Transaction failed", _uO("error" to (if (e is UTSError) e.message else "" + e)))
            try {
                this.sqlite!!.rollback()
            }
             catch (rbErr: Throwable) {
                Logger.getInstance().error("Transaction rollback failed", _uO("error" to (if (rbErr is UTSError) rbErr.message else "" + rbErr)))
            }
            // The original exception is rethrown even if rollback also failed, so the caller sees
            // the real cause.
            throw e
        }
    }
    private fun ensureInit() {
        if (this.sqlite == null) {
            this.init()
        }
    }
}
