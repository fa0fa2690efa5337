/*
 * Reads and writes the theaters table through the DB singleton and turns each result row into a
 * DbTheater with fromRow. Every read here ignores rows whose deletedAt is set, so a soft-deleted
 * theater drops out of lists, lookups and searches. Local inserts and cloud-sync writes are
 * separate paths. The sync path upserts by id, or soft-deletes by setting deletedAt. A batch can
 * run in one DB transaction or run directly. The usage ranking is built from the experiences table
 * joined back to theaters.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc

class TheaterRepository {
  /**
   * Concatenated into every SQL string below; only the values are bound as ? parameters.
   */
  private val tableName = "theaters"

  fun findAll(limit: Number?): UTSArray<DbTheater> {
    var sql =
      "SELECT * FROM " + this.tableName + " WHERE deletedAt IS NULL ORDER BY createdAt DESC"
    val params = UTSArray<Any?>()

    // A null limit adds no LIMIT clause, so every non-deleted row comes back; findAll(10) yields
    // "... ORDER BY createdAt DESC LIMIT ?" with params [10].
    if (limit != null) {
      sql += " LIMIT ?"
      params.push(limit)
    }

    return DB.getInstance().query(sql, params).map(fun(row): DbTheater {
      return this.fromRow(row)
    })
  }

  // The venue page's list of my theaters: every theater that is not deleted, newest first.
  fun getTheaterLocations(): UTSArray<DbTheater> {
    return this.findAll(null)
  }

  // 根据 ID 查找单个场馆
  fun findById(id: String): DbTheater? {
    // An empty id returns null without querying.
    if (id == "") {
      return null
    }

    val rows = DB.getInstance().query(
      "SELECT * FROM " + this.tableName + " WHERE deletedAt IS NULL AND id = ? LIMIT 1",
      _uA<Any?>(id)
    )

    // No row matches, or the only match is soft-deleted.
    if (rows.length <= 0) {
      return null
    }

    return this.fromRow(rows[0])
  }

  // 创建场馆
  fun create(item: DbTheater): Boolean {
    val sql = "INSERT INTO " + this.tableName + " (\n" +
      "      id, name, address, city, country, latitude, longitude, source, createdById, createdAt, updatedAt, deletedAt, version\n" +
      "    ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
    // Values must stay in the same order as the 13 columns in the INSERT list above.
    val params = _uA<Any?>(
      item.id,
      item.name,
      item.address,
      item.city,
      item.country,
      item.latitude,
      item.longitude,
      item.source,
      item.createdById,
      item.createdAt,
      item.updatedAt,
      item.deletedAt,
      item.version
    )
    // Returns whatever executeNullable reports for the insert.
    return DB.getInstance().executeNullable(sql, params)
  }

  // 应用云端新增或更新
  fun applyRemoteUpsert(item: DbTheater, useTransaction: Boolean = true) {
    // Wraps the item in a one-element array so single and batch applies share one code path.
    this.applyRemoteUpserts(_uA(item), useTransaction)
  }

  // 批量应用云端新增或更新
  fun applyRemoteUpserts(items: UTSArray<DbTheater>, useTransaction: Boolean = true) {
    // An empty batch returns before any transaction is opened.
    if (items.length <= 0) {
      return
    }

    val runUpdate = fun() {
      // On an existing id, every column except id is overwritten with the incoming value,
      // including deletedAt and version; no version comparison is made, so the incoming copy
      // always replaces the stored one.
      val sql = "INSERT INTO " + this.tableName + " (\n" +
        "        id, name, address, city, country, latitude, longitude, source, createdById, createdAt, updatedAt, deletedAt, version\n" +
        "      ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)\n" +
        "      ON CONFLICT(id) DO UPDATE SET\n" +
        "        name = excluded.name,\n" +
        "        address = excluded.address,\n" +
        "        city = excluded.city,\n" +
        "        country = excluded.country,\n" +
        "        latitude = excluded.latitude,\n" +
        "        longitude = excluded.longitude,\n" +
        "        source = excluded.source,\n" +
        "        createdById = excluded.createdById,\n" +
        "        createdAt = excluded.createdAt,\n" +
        "        updatedAt = excluded.updatedAt,\n" +
        "        deletedAt = excluded.deletedAt,\n" +
        "        version = excluded.version"

      var i: Number = 0
      // Items run in array order, so if one id appears twice, the later item's values are what
      // remain.
      while (i < items.length) {
        val item = items[i]
        DB.getInstance().executeNullable(
          sql,
          _uA<Any?>(
            item.id,
            item.name,
            item.address,
            item.city,
            item.country,
            item.latitude,
            item.longitude,
            item.source,
            item.createdById,
            item.createdAt,
            item.updatedAt,
            item.deletedAt,
            item.version
          )
        )
        i++
      }
    }

    // With useTransaction true, all statements run inside DB.transaction; with false they are
    // executed directly and no transaction is opened here.
    if (useTransaction) {
      DB.getInstance().transaction(runUpdate)
      return
    }

    runUpdate()
  }

  // 应用云端删除
  fun applyRemoteDelete(item: RemoteDelete, useTransaction: Boolean = true) {
    this.applyRemoteDeletes(_uA(item), useTransaction)
  }

  // 批量应用云端删除
  fun applyRemoteDeletes(items: UTSArray<RemoteDelete>, useTransaction: Boolean = true) {
    if (items.length <= 0) {
      return
    }

    val runUpdate = fun() {
      var i: Number = 0
      while (i < items.length) {
        val item = items[i]
        DB.getInstance().executeNullable(
          "UPDATE " + this.tableName + " SET deletedAt = ?, updatedAt = ?, version = COALESCE(?, version) WHERE id = ?",
          _uA<Any?>(item.deletedAt, item.deletedAt, if (item.version != null) item.version else null, item.id)
        )
        i++
      }
    }

    if (useTransaction) {
      DB.getInstance().transaction(runUpdate)
      return
    }

    runUpdate()
  }

  // 搜索场馆
  fun search(keyword: String): UTSArray<DbTheater> {
    val normalizedKeyword = keyword.trim()

    // A blank or whitespace-only keyword returns the same list as findAll(null).
    if (normalizedKeyword == "") {
      return this.findAll(null)
    }

    // Surrounding % makes each LIKE a substring match against name, address or city; "Lyric"
    // matches "The Lyric Hall".
    val likeKeyword = "%" + normalizedKeyword + "%"
    val rows = DB.getInstance().query(
      "SELECT * FROM " + this.tableName + "\n" +
        "                 WHERE deletedAt IS NULL\n" +
        "                   AND (name LIKE ? OR address LIKE ? OR city LIKE ?)\n" +
        "                 ORDER BY createdAt DESC",
      _uA<Any?>(likeKeyword, likeKeyword, likeKeyword)
    )

    return rows.map(fun(row): DbTheater {
      return this.fromRow(row)
    })
  }

  // 获取常用场馆
  fun findTopUsed(limit: Number): UTSArray<DbTheater> {
    // Zero or negative limits fall back to 5: findTopUsed(0) queries 5 rows, findTopUsed(3)
    // queries 3.
    val safeLimit: Number = if (limit <= 0) 5 else limit

    // Groups non-deleted experiences by theaterId and ranks by experience count, ties broken by
    // latest showTime. A theater with 3 experiences ranks above one with 2. The LEFT JOIN keeps
    // groups whose theater row is missing or soft-deleted. Those groups take the name from
    // e.theaterName, use '' for address and city, and use the latest experience createdAt and
    // updatedAt.
    val rows = DB.getInstance().query(
      "SELECT\n" +
        "                   COALESCE(t.id, e.theaterId) AS id,\n" +
        "                   COALESCE(t.name, e.theaterName, '') AS name,\n" +
        "                   COALESCE(t.address, '') AS address,\n" +
        "                   COALESCE(t.city, '') AS city,\n" +
        "                   t.country AS country,\n" +
        "                   t.latitude AS latitude,\n" +
        "                   t.longitude AS longitude,\n" +
        "                   t.source AS source,\n" +
        "                   t.createdById AS createdById,\n" +
        "                   COALESCE(t.createdAt, MAX(e.createdAt)) AS createdAt,\n" +
        "                   COALESCE(t.updatedAt, MAX(e.updatedAt)) AS updatedAt,\n" +
        "                   t.deletedAt AS deletedAt,\n" +
        "                   t.version AS version\n" +
        "                 FROM experiences e\n" +
        "                 LEFT JOIN " + this.tableName + " t ON t.id = e.theaterId AND t.deletedAt IS NULL\n" +
        "                 WHERE e.deletedAt IS NULL AND e.theaterId IS NOT NULL\n" +
        "                 GROUP BY e.theaterId\n" +
        "                 ORDER BY COUNT(e.id) DESC, MAX(e.showTime) DESC\n" +
        "                 LIMIT ?",
      _uA<Any?>(safeLimit)
    )

    return rows.map(fun(row): DbTheater {
      return this.fromRow(row)
    })
  }

  // 从数据库行的 json 对象转换为场馆类型对象
  private fun fromRow(row: UTSJSONObject): DbTheater {
    // When a column is absent or unparsable, id, name, address and city become "" and createdAt
    // and updatedAt become 0; the other fields stay null.
    return DbTheater(
      parseString(row.get("id")) ?: "",
      parseString(row.get("name")) ?: "",
      parseString(row.get("address")) ?: "",
      parseString(row.get("city")) ?: "",
      parseString(row.get("country")),
      parseNumber__1(row.get("latitude")),
      parseNumber__1(row.get("longitude")),
      parseString(row.get("source")),
      parseString(row.get("createdById")),
      parseNumber__1(row.get("createdAt")) ?: 0,
      parseNumber__1(row.get("updatedAt")) ?: 0,
      parseNumber__1(row.get("deletedAt")),
      parseNumber__1(row.get("version"))
    )
  }
}
