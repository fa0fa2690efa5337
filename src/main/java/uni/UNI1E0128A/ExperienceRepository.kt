/*
 * Reads and writes experience records in SQLite-style SQL, together with their tag links, photos
 * and full-text search rows. Every read builds a parameterised statement and maps each row with
 * fromRow, then fills tags and photos for the whole result with attachTags and attachPhotos, so
 * each list costs two extra queries whatever its size. Remote sync writes go through
 * applyRemoteUpsertInternal and applyRemoteDeleteInternal, which the public apply methods wrap in
 * an optional transaction. Each write rewrites the row, replaces its tag links and photos, and
 * only then refreshes the search row, because the indexed tag text is read back from
 * experience_tags. Deletes are soft: rows keep existing with deletedAt set, and every read filters
 * on deletedAt IS NULL.
 */
package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString

class ExperienceRepository {
  /**
   * Interpolated into every statement on the experience table; the tag, photo and search table
   * names are written literally.
   */
  private val tableName = "experiences"

  /**
   * Returns one non-deleted experience with tags and photos filled, or null when no row matches.
   */
  fun findById(id: String): DbExperience? {
    // An empty id short-circuits to null without touching the database.
    if (id == "") {
      return null
    }
    val rows = DB.getInstance().query(
      "SELECT * FROM $tableName WHERE id = ? AND deletedAt IS NULL LIMIT 1",
      _uA(id)
    )
    if (rows.length <= 0) {
      return null
    }
    // Single-item arrays reuse the batch loaders, so one record costs three queries in all.
    val item = fromRow(rows[0])
    attachTags(_uA(item))
    attachPhotos(_uA(item))
    return item
  }

  /**
   * Same result as findById, which already loads both relations.
   */
  fun findWithRelations(id: String): DbExperience? {
    return findById(id)
  }

  /**
   * Copies the filter's fields one-to-one into an ExperienceSearchQuery, so both entry points
   * share one query builder.
   */
  fun search(filter: ExperienceFilter): UTSArray<DbExperience> {
    return searchAdvanced(
      ExperienceSearchQuery(
        keyword = filter.keyword,
        startDate = filter.startDate,
        endDate = filter.endDate,
        tagIds = filter.tagIds,
        limit = filter.limit,
        offset = filter.offset,
        sortBy = filter.sortBy
      )
    )
  }

  /**
   * Builds one SELECT from optional keyword, date range, tag ids and paging, binds score
   * parameters ahead of WHERE parameters, and returns the rows with relations attached.
   */
  fun searchAdvanced(query: ExperienceSearchQuery): UTSArray<DbExperience> {
    var keyword = ""
    if (query.keyword != null) {
      // Trimming means a whitespace-only keyword behaves as no keyword and skips the full-text
      // join.
      keyword = (query.keyword as String).trim()
    }

    val conditions = _uA("e.deletedAt IS NULL")
    var params: UTSArray<String> = UTSArray()
    var whereParams: UTSArray<Any> = UTSArray()
    var fromClause = "FROM $tableName e"
    // Any sortBy other than "createdAt", including null, sorts by showTime.
    val sortColumn = if (query.sortBy == "createdAt") "e.createdAt" else "e.showTime"
    var orderClause = " ORDER BY $sortColumn DESC"
    var selectClause = "SELECT e.*"

    // A keyword adds the full-text join and MATCH filter, then ranks the matches by where the text
    // occurs.
    if (keyword != "") {
      // When buildFtsMatchQuery returns an empty string, the raw trimmed keyword is bound to MATCH
      // instead.
      val ftsQuery = buildFtsMatchQuery(keyword)
      val prefix = keyword + "%"
      val contains = "%" + keyword + "%"

      fromClause += " JOIN experience_search_fts ON experience_search_fts.experienceId = e.id"
      conditions.push("experience_search_fts MATCH ?")
      whereParams.push(if (ftsQuery != "") ftsQuery else keyword)

      // Bound to the LIKE placeholders of the relevance score in the select clause
      params = _uA(
        prefix,
        contains,
        contains,
        contains,
        contains,
        contains
      )

      // Relevance decides first; rows with equal score fall back to the chosen date column, newest
      // first.
      orderClause = " ORDER BY matchScore DESC, " + sortColumn + " DESC"
      // The six LIKE placeholders take prefix, then contains five times. For keyword "jazz", a
      // title starting with "jazz" scores 400, a title containing it 320, then theater 220, tags
      // 180, notes or OCR 120, and any other full-text match 60.
      selectClause = "SELECT e.*, (\n" +
        "        CASE\n" +
        "          WHEN e.title LIKE ? THEN 400\n" +
        "          WHEN e.title LIKE ? THEN 320\n" +
        "          WHEN experience_search_fts.theaterName LIKE ? THEN 220\n" +
        "          WHEN experience_search_fts.tagsText LIKE ? THEN 180\n" +
        "          WHEN experience_search_fts.notes LIKE ? OR experience_search_fts.ocrText LIKE ? THEN 120\n" +
        "          ELSE 60\n" +
        "        END\n" +
        "      ) AS matchScore"
    }

    // Both bounds are inclusive, and any non-null value, including 0, adds a condition.
    if (query.startDate != null) {
      conditions.push("e.showTime >= ?")
      whereParams.push(query.startDate!!)
    }
    if (query.endDate != null) {
      conditions.push("e.showTime <= ?")
      whereParams.push(query.endDate!!)
    }
    // Matches experiences linked to at least one of the given tags, not to all of them; an empty
    // list adds no filter.
    if (query.tagIds != null && (query.tagIds as UTSArray<String>).length > 0) {
      val tagIds = query.tagIds as UTSArray<String>
      // One "?" per tag id, e.g. three ids give "?, ?, ?", with the ids pushed in the same order
      // below.
      val placeholders = tagIds.map({ _: String -> "?" }).join(", ")
      conditions.push(
        "e.id IN (\n" +
          "          SELECT experienceId\n" +
          "          FROM experience_tags\n" +
          "          WHERE tagId IN (" + placeholders + ")\n" +
          "        )"
      )
      for (tagId in tagIds) {
        whereParams.push(tagId)
      }
    }

    var sql = selectClause + " " + fromClause
    if (conditions.length > 0) {
      sql += " WHERE " + conditions.join(" AND ")
    }
    sql += orderClause

    // Paging values are pushed after the filter values because their placeholders come last in the
    // SQL.
    if (query.limit != null) {
      sql += " LIMIT ?"
      whereParams.push(query.limit!!)
    }
    if (query.offset != null) {
      if (query.limit == null) {
        // SQLite accepts OFFSET only after a LIMIT, and LIMIT -1 means no upper bound, so an
        // offset alone still works.
        sql += " LIMIT -1"
      }
      sql += " OFFSET ?"
      whereParams.push(query.offset!!)
    }

    // Score parameters come first because their placeholders precede the WHERE clause
    val queryParams = UTSArray<Any>()
    for (value in params) {
      queryParams.push(value)
    }
    for (value in whereParams) {
      queryParams.push(value)
    }

    // Final binding order is score parameters, then WHERE values, then limit and offset, matching
    // placeholder order in the text.
    val rows = DB.getInstance().query(sql, queryParams)
    val items = rows.map({ row: UTSJSONObject ->
      fromRow(row)
    })
    // Relations are loaded in two batched queries keyed by the returned ids.
    attachTags(items)
    attachPhotos(items)
    return items
  }

  /**
   * Lists history entries matching the shared filter parts, sorted by show time ascending or
   * descending.
   */
  fun searchHistory(query: ExperienceHistoryQuery): UTSArray<DbExperience> {
    val whereParts = buildHistoryQueryParts(query)
    // Only an explicit true sorts ascending; null or false sorts newest first.
    val sortDirection = if (query.sortAsc == true) "ASC" else "DESC"
    val limit = query.limit
    val offset = query.offset

    // createdAt and id break ties between equal show times so pages do not shuffle rows between
    // calls.
    var sql = "SELECT e.* FROM $tableName e" + whereParts.whereSql +
      " ORDER BY e.showTime $sortDirection, e.createdAt $sortDirection, e.id ASC"
    val queryParams = UTSArray<Any>()
    for (value in whereParts.params) {
      queryParams.push(value)
    }

    // Same paging scheme as searchAdvanced, including LIMIT -1 when only an offset is given.
    if (limit != null) {
      sql += " LIMIT ?"
      queryParams.push(limit)
    }
    if (offset != null) {
      if (limit == null) {
        sql += " LIMIT -1"
      }
      sql += " OFFSET ?"
      queryParams.push(offset)
    }

    val rows = DB.getInstance().query(sql, queryParams)
    val items = rows.map({ row: UTSJSONObject ->
      fromRow(row)
    })
    attachTags(items)
    attachPhotos(items)
    return items
  }

  /**
   * Counts matching entries and totals their CNY-equivalent price using the same WHERE clause as
   * searchHistory, so the stats describe exactly the listed set.
   */
  fun getHistoryStats(query: ExperienceHistoryQuery): ExperienceHistoryStats {
    val whereParts = buildHistoryQueryParts(query)
    val cnyAmountSql = getHistoryCnyAmountSql()
    // Each amount is rounded to hundredths before summing, e.g. 12.5 and 3.99 become 1250 and 399,
    // giving 1649. NULL amounts are skipped by SUM, and COALESCE turns an empty set into 0.
    val rows = DB.getInstance().query(
      "SELECT COUNT(*) as count,\n" +
        "              COALESCE(SUM(ROUND((" + cnyAmountSql + ") * 100)), 0) as totalMinorUnits\n" +
        "       FROM $tableName e" + whereParts.whereSql,
      whereParts.params
    )
    // An aggregate query normally yields one row; this guard still covers an empty result.
    if (rows.length <= 0) {
      return ExperienceHistoryStats(count = 0, totalAmount = 0)
    }

    // A missing or unparseable count falls back to 0.
    val count = parseNumber(rows[0].get("count")) as Number? ?: 0
    val totalMinorUnits = parseNumber(rows[0].get("totalMinorUnits")) as Number? ?: 0
    return ExperienceHistoryStats(
      count = count,
      totalAmount = moneyMinorUnitsToAmount(totalMinorUnits)
    )
  }

  /**
   * Gathers the distinct venue labels, tag names and moods used by non-deleted experiences, for
   * building history filter choices.
   */
  fun getHistoryFilterOptions(): ExperienceHistoryFilterOptions {
    val venueSql = getHistoryVenueSql()
    // Groups by the same venue expression the history filter uses, so a chosen label matches rows
    // again; labels are ordered by their latest show, and blank labels are dropped.
    val venueRows = DB.getInstance().query(
      "SELECT value\n" +
        "       FROM (\n" +
        "         SELECT " + venueSql + " as value, MAX(e.showTime) as latest\n" +
        "         FROM $tableName e\n" +
        "         WHERE e.deletedAt IS NULL\n" +
        "         GROUP BY value\n" +
        "       )\n" +
        "       WHERE TRIM(value) != ''\n" +
        "       ORDER BY latest DESC, value ASC"
    )
    // Only tags that are themselves not deleted and linked to a live experience appear, once each
    // and alphabetically.
    val tagRows = DB.getInstance().query(
      "SELECT t.name as value\n" +
        "       FROM experience_tags et\n" +
        "       JOIN tags t ON t.id = et.tagId\n" +
        "       JOIN $tableName e ON e.id = et.experienceId\n" +
        "       WHERE e.deletedAt IS NULL\n" +
        "         AND t.deletedAt IS NULL\n" +
        "         AND TRIM(COALESCE(t.name, '')) != ''\n" +
        "       GROUP BY t.name\n" +
        "       ORDER BY t.name ASC"
    )
    // Moods appear once each, most recently used first, with blank or NULL moods left out.
    val moodRows = DB.getInstance().query(
      "SELECT e.mood as value, MAX(e.showTime) as latest\n" +
        "       FROM $tableName e\n" +
        "       WHERE e.deletedAt IS NULL\n" +
        "         AND e.mood IS NOT NULL\n" +
        "         AND TRIM(e.mood) != ''\n" +
        "       GROUP BY e.mood\n" +
        "       ORDER BY latest DESC, e.mood ASC"
    )

    return ExperienceHistoryFilterOptions(
      venues = rowsToStringList(venueRows),
      tags = rowsToStringList(tagRows),
      moods = rowsToStringList(moodRows)
    )
  }

  /**
   * Turns the history filter settings into an AND-joined WHERE string plus parameters in
   * placeholder order; it is shared by searchHistory and getHistoryStats.
   */
  private fun buildHistoryQueryParts(settings: ExperienceHistoryQuery): HistoryQueryParts {
    val conditions = _uA("e.deletedAt IS NULL")
    val params = UTSArray<Any>()
    val venueSql = getHistoryVenueSql()
    val cnyAmountSql = getHistoryCnyAmountSql()

    val venues = settings.venues
    val startDate = settings.startDate
    val endDate = settings.endDate
    val tagNames = settings.tagNames
    val moods = settings.moods
    val priceRange = settings.priceRange
    val hasPrice = settings.hasPrice

    // List filters are added only when normalizeQueryStringList leaves at least one value; each
    // value gets one placeholder.
    val normalizedVenues = normalizeQueryStringList(venues)
    if (normalizedVenues.length > 0) {
      conditions.push("(" + venueSql + ") IN (" + buildPlaceholders(normalizedVenues.length) + ")")
      appendParams(params, normalizedVenues)
    }

    // Unlike searchAdvanced, a date of 0 or below is ignored rather than used as a bound.
    if (startDate != null && startDate > 0) {
      conditions.push("e.showTime >= ?")
      params.push(startDate)
    }
    if (endDate != null && endDate > 0) {
      conditions.push("e.showTime <= ?")
      params.push(endDate)
    }

    // Tag filtering is by tag name, not id, and matches any of the names.
    val normalizedTags = normalizeQueryStringList(tagNames)
    if (normalizedTags.length > 0) {
      conditions.push(
        "e.id IN (\n" +
          "          SELECT et.experienceId\n" +
          "          FROM experience_tags et\n" +
          "          JOIN tags t ON t.id = et.tagId\n" +
          "          WHERE t.deletedAt IS NULL\n" +
          "            AND t.name IN (" + buildPlaceholders(normalizedTags.length) + ")\n" +
          "        )"
      )
      appendParams(params, normalizedTags)
    }

    val normalizedMoods = normalizeQueryStringList(moods)
    if (normalizedMoods.length > 0) {
      conditions.push("e.mood IN (" + buildPlaceholders(normalizedMoods.length) + ")")
      appendParams(params, normalizedMoods)
    }

    // hasPrice true keeps priced rows inside the range, false keeps rows with no CNY amount, and
    // null applies no price filter.
    if (hasPrice == true) {
      var minPrice: Number = 0
      var maxPrice: Number = 2000
      // A range with fewer than two entries keeps the defaults, so hasPrice true alone means 0 to
      // 2000 inclusive.
      if (priceRange != null && priceRange.length >= 2) {
        minPrice = priceRange[0]
        maxPrice = priceRange[1]
      }
      conditions.push("(" + cnyAmountSql + ") IS NOT NULL")
      conditions.push("(" + cnyAmountSql + ") >= ?")
      conditions.push("(" + cnyAmountSql + ") <= ?")
      params.push(minPrice)
      params.push(maxPrice)
    } else if (hasPrice == false) {
      conditions.push("(" + cnyAmountSql + ") IS NULL")
    }

    // The base deletedAt condition makes conditions non-empty, so the leading WHERE is always
    // valid.
    return HistoryQueryParts(
      whereSql = " WHERE " + conditions.join(" AND "),
      params = params
    )
  }

  // Venue label: theater name if set, otherwise theater id
  private fun getHistoryVenueSql(): String {
    // For example, theaterName "  Hall A " gives "Hall A"; a blank name with theaterId "t9" gives
    // "t9"; both blank give an empty label.
    return "CASE WHEN TRIM(COALESCE(e.theaterName, '')) != '' THEN TRIM(e.theaterName) WHEN TRIM(COALESCE(e.theaterId, '')) != '' THEN TRIM(e.theaterId) ELSE '' END"
  }

  // Price in CNY: the original price when the currency is CNY (or empty), otherwise the converted priceCny
  private fun getHistoryCnyAmountSql(): String {
    // For example, currency "usd" upper-cases to "USD", so priceCny is used; a NULL or blank
    // currency counts as CNY, so price is used.
    return "CASE WHEN UPPER(CASE WHEN TRIM(COALESCE(e.currency, '')) != '' THEN e.currency ELSE 'CNY' END) = 'CNY' THEN e.price ELSE e.priceCny END"
  }

  /**
   * Clears the whole full-text table and rewrites one search row per non-deleted experience,
   * oldest update first.
   */
  fun rebuildSearchIndex(useTransaction: Boolean = true) {
    val items = DB.getInstance().query(
      "SELECT * FROM $tableName WHERE deletedAt IS NULL ORDER BY updatedAt ASC, id ASC"
    ).map({ row: UTSJSONObject ->
      fromRow(row)
    })
    attachTags(items)

    // The clear and the reinsert are kept in one closure so the transaction path can wrap both
    // steps together.
    val run = {
      DB.getInstance().execute("DELETE FROM experience_search_fts")
      for (item in items) {
        refreshSearchIndex(item)
      }
    }

    // With useTransaction false, the closure runs inline instead of being passed to transaction.
    if (useTransaction) {
      DB.getInstance().transaction(run)
      return
    }

    run()
  }

  fun applyRemoteUpsert(item: DbExperience, useTransaction: Boolean = true) {
    applyRemoteUpserts(_uA(item), useTransaction)
  }

  /**
   * An empty list returns at once; otherwise each item goes through the same internal upsert, in
   * list order.
   */
  fun applyRemoteUpserts(items: UTSArray<DbExperience>, useTransaction: Boolean = true) {
    if (items.length <= 0) {
      return
    }

    val run = {
      for (item in items) {
        applyRemoteUpsertInternal(item)
      }
    }

    if (useTransaction) {
      DB.getInstance().transaction(run)
      return
    }

    run()
  }

  fun applyRemoteDelete(item: RemoteDelete, useTransaction: Boolean = true) {
    applyRemoteDeletes(_uA(item), useTransaction)
  }

  /**
   * Same wrapping as applyRemoteUpserts, applied to soft deletes.
   */
  fun applyRemoteDeletes(deleted: UTSArray<RemoteDelete>, useTransaction: Boolean = true) {
    if (deleted.length <= 0) {
      return
    }

    val run = {
      for (item in deleted) {
        applyRemoteDeleteInternal(item)
      }
    }

    if (useTransaction) {
      DB.getInstance().transaction(run)
      return
    }

    run()
  }

  /**
   * Applies upserts and deletes together under one optional transaction.
   */
  fun applyRemoteBatch(
    items: UTSArray<DbExperience>,
    deleted: UTSArray<RemoteDelete>,
    useTransaction: Boolean = true
  ) {
    // Nothing is opened when both lists are empty.
    if (numberEquals(items.length, 0) && numberEquals(deleted.length, 0)) {
      return
    }

    // Upserts run before deletes, so an id present in both lists ends up soft-deleted.
    val run = {
      for (item in items) {
        applyRemoteUpsertInternal(item)
      }
      for (item in deleted) {
        applyRemoteDeleteInternal(item)
      }
    }

    if (useTransaction) {
      DB.getInstance().transaction(run)
      return
    }

    run()
  }

  /**
   * Writes one remote record: row first, then tags and links, photos, and finally the search row,
   * which reads the links just written.
   */
  fun applyRemoteUpsertInternal(item: DbExperience) {
    upsertExperienceRow(item)
    // A null tag list leaves existing links untouched; an empty list clears them.
    val tags = item.tags
    if (tags != null) {
      if (tags.length > 0) {
        upsertTags(tags)
      }
      // Links are replaced wholesale, so tags dropped remotely stop being linked.
      DB.getInstance().execute(
        "DELETE FROM experience_tags WHERE experienceId = ?",
        _uA(item.id)
      )
      for (tag in tags) {
        // Tags with an empty id are still upserted into tags above but never linked.
        if (tag.id != "") {
          DB.getInstance().execute(
            "INSERT OR REPLACE INTO experience_tags (experienceId, tagId) VALUES (?, ?)",
            _uA(item.id, tag.id)
          )
        }
      }
    }
    // Photos are rewritten only when the record carries either photo field; otherwise stored
    // photos stay.
    if (item.photoItems != null || item.photos != null) {
      syncPhotos(item)
    }
    // Runs last so collectTagText sees the links written above.
    refreshSearchIndex(item)
  }

  /**
   * Soft-deletes one experience: the row stays with deletedAt set, while its links, photos and
   * search row are removed outright.
   */
  fun applyRemoteDeleteInternal(item: RemoteDelete) {
    // deletedAt is also stamped as updatedAt; a null version keeps the stored one through
    // COALESCE.
    DB.getInstance().executeNullable(
      "UPDATE $tableName SET deletedAt = ?, updatedAt = ?, version = COALESCE(?, version) WHERE id = ?",
      _uA(
        item.deletedAt,
        item.deletedAt,
        item.version,
        item.id
      )
    )
    DB.getInstance().execute("DELETE FROM experience_tags WHERE experienceId = ?", _uA(item.id))
    DB.getInstance().execute("DELETE FROM experience_photos WHERE experienceId = ?", _uA(item.id))
    removeSearchIndex(item.id)
  }

  /**
   * Builds the tag text for the search index: names of live linked tags, alphabetical, empty names
   * skipped, joined with single spaces.
   */
  private fun collectTagText(experienceId: String): String {
    val rows = DB.getInstance().query(
      "SELECT t.name as name\n" +
        "       FROM experience_tags et\n" +
        "       JOIN tags t ON t.id = et.tagId\n" +
        "       WHERE et.experienceId = ? AND t.deletedAt IS NULL\n" +
        "       ORDER BY t.name ASC",
      _uA(experienceId)
    )
    val values = UTSArray<String>()
    for (row in rows) {
      val name = parseString(row.get("name"))
      if (name != null && name != "") {
        values.push(name)
      }
    }
    return values.join(" ")
  }

  /**
   * Keeps exactly one search row per live experience: deleted items lose theirs, others are
   * rewritten from current fields and links.
   */
  private fun refreshSearchIndex(item: DbExperience) {
    if (item.deletedAt != null) {
      removeSearchIndex(item.id)
      return
    }

    // NULL text fields are indexed as empty strings.
    val notes = if (item.notes != null) item.notes as String else ""
    val ocrText = if (item.ocrText != null) item.ocrText as String else ""
    val theaterName = if (item.theaterName != null && item.theaterName != "") item.theaterName as String else ""
    val tagsText = collectTagText(item.id)

    // Deleting first means a repeated refresh replaces the row instead of adding a duplicate.
    removeSearchIndex(item.id)
    DB.getInstance().executeNullable(
      "INSERT INTO experience_search_fts (experienceId, title, notes, ocrText, theaterName, tagsText)\n" +
        "       VALUES (?, ?, ?, ?, ?, ?)",
      _uA(
        item.id,
        item.title,
        notes,
        ocrText,
        theaterName,
        tagsText
      )
    )
  }

  private fun removeSearchIndex(experienceId: String) {
    DB.getInstance().execute(
      "DELETE FROM experience_search_fts WHERE experienceId = ?",
      _uA(experienceId)
    )
  }

  /**
   * Inserts each tag or overwrites every column of an existing tag with the same id, createdAt
   * included.
   */
  private fun upsertTags(tags: UTSArray<DbTag>) {
    for (tag in tags) {
      DB.getInstance().executeNullable(
        "INSERT INTO tags (id, name, groupId, createdAt, updatedAt, deletedAt, version)\n" +
          "      VALUES (?, ?, ?, ?, ?, ?, ?)\n" +
          "      ON CONFLICT(id) DO UPDATE SET\n" +
          "        name = excluded.name,\n" +
          "        groupId = excluded.groupId,\n" +
          "        createdAt = excluded.createdAt,\n" +
          "        updatedAt = excluded.updatedAt,\n" +
          "        deletedAt = excluded.deletedAt,\n" +
          "        version = excluded.version",
        _uA(
          tag.id,
          tag.name,
          tag.groupId,
          tag.createdAt,
          tag.updatedAt,
          tag.deletedAt,
          tag.version
        )
      )
    }
  }

  /**
   * Inserts or fully overwrites one experience row by id; the remote record's values, including
   * version and deletedAt, always win.
   */
  private fun upsertExperienceRow(item: DbExperience) {
    val sql = "INSERT INTO $tableName (\n" +
      "      id, userId, title, showTime, theaterId, theaterName, price, priceCny, currency, rating, mood, notes, seat,\n" +
      "      durationInMinutes, style, ocrText, coverImage, createdAt, updatedAt, deletedAt, version\n" +
      "    ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)\n" +
      "    ON CONFLICT(id) DO UPDATE SET\n" +
      "      userId = excluded.userId,\n" +
      "      title = excluded.title,\n" +
      "      showTime = excluded.showTime,\n" +
      "      theaterId = excluded.theaterId,\n" +
      "      theaterName = excluded.theaterName,\n" +
      "      price = excluded.price,\n" +
      "      priceCny = excluded.priceCny,\n" +
      "      currency = excluded.currency,\n" +
      "      rating = excluded.rating,\n" +
      "      mood = excluded.mood,\n" +
      "      notes = excluded.notes,\n" +
      "      seat = excluded.seat,\n" +
      "      durationInMinutes = excluded.durationInMinutes,\n" +
      "      style = excluded.style,\n" +
      "      ocrText = excluded.ocrText,\n" +
      "      coverImage = excluded.coverImage,\n" +
      "      createdAt = excluded.createdAt,\n" +
      "      updatedAt = excluded.updatedAt,\n" +
      "      deletedAt = excluded.deletedAt,\n" +
      "      version = excluded.version"

    // The 21 values must stay in the same order as the 21 columns listed in the INSERT.
    DB.getInstance().executeNullable(
      sql,
      _uA(
        item.id,
        item.userId,
        item.title,
        item.showTime,
        item.theaterId,
        item.theaterName,
        item.price,
        item.priceCny,
        item.currency,
        item.rating,
        item.mood,
        item.notes,
        item.seat,
        item.durationInMinutes,
        item.style,
        item.ocrText,
        item.coverImage,
        item.createdAt,
        item.updatedAt,
        item.deletedAt,
        item.version
      )
    )
  }

  /**
   * Replaces each item's tags with its live tags from the database, sorted by name, using one IN
   * query for all items.
   */
  private fun attachTags(items: UTSArray<DbExperience>) {
    if (numberEquals(items.length, 0)) {
      return
    }
    val experienceIds = UTSArray<String>()
    for (item in items) {
      experienceIds.push(item.id)
      // Reset first so items without any links end with an empty list instead of stale tags.
      item.tags = UTSArray()
    }
    // One "?" per item; the id array itself doubles as the parameter list.
    val placeholders = experienceIds.map({ _: String -> "?" }).join(", ")
    val rows = DB.getInstance().query(
      "SELECT et.experienceId as experienceId, t.id as id, t.name as name, t.groupId as groupId,\n" +
        "              t.createdAt as createdAt, t.updatedAt as updatedAt, t.deletedAt as deletedAt, t.version as version\n" +
        "       FROM experience_tags et\n" +
        "       JOIN tags t ON t.id = et.tagId\n" +
        "       WHERE et.experienceId IN (" + placeholders + ") AND t.deletedAt IS NULL\n" +
        "       ORDER BY t.name ASC",
      experienceIds
    )
    val tagsByExperience = Map<String, UTSArray<DbTag>>()
    for (row in rows) {
      val experienceId = parseString(row.get("experienceId")) ?: ""
      if (experienceId == "") {
        continue
      }
      val tag = DbTag(
        id = parseString(row.get("id")) ?: "",
        name = parseString(row.get("name")) ?: "",
        groupId = parseString(row.get("groupId")),
        createdAt = parseNumber(row.get("createdAt")) ?: 0,
        updatedAt = parseNumber(row.get("updatedAt")) ?: 0,
        deletedAt = parseNumber(row.get("deletedAt")),
        version = parseNumber(row.get("version"))
      )
      // Rows arrive sorted by name, so appending keeps each item's list alphabetical.
      val list = tagsByExperience.get(experienceId) ?: UTSArray<DbTag>()
      list.push(tag)
      tagsByExperience.set(experienceId, list)
    }
    for (item in items) {
      val tags = tagsByExperience.get(item.id) ?: UTSArray<DbTag>()
      item.tags = tags
    }
  }

  /**
   * Replaces all stored photos of an experience with its normalised photo list; an empty list just
   * clears them.
   */
  private fun syncPhotos(item: DbExperience) {
    val items = normalizePhotoItems(item)
    // Existing photos are removed before the empty check so an empty list clears stored photos.
    DB.getInstance().execute(
      "DELETE FROM experience_photos WHERE experienceId = ?",
      _uA(item.id)
    )

    if (items.length <= 0) {
      return
    }

    var index: Number = 0
    while (index < items.length) {
      val photoItem = items.get(index)
      // The id joins experience id, position and createdAt, e.g. "e1_0_1700" for the first photo
      // with createdAt 1700. The caption is stored as empty, and isCover is stored as 1 or 0.
      DB.getInstance().executeNullable(
        "INSERT INTO experience_photos (id, experienceId, assetId, url, isCover, caption, createdAt, updatedAt)\n" +
          "         VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
        _uA(
          item.id + "_" + index.toString(10) + "_" + photoItem.createdAt.toString(10),
          item.id,
          photoItem.assetId,
          photoItem.url,
          if (photoItem.isCover) 1 else 0,
          "",
          photoItem.createdAt,
          photoItem.updatedAt
        )
      )
      index++
    }
  }

  /**
   * Fills photoItems and photos for each item from experience_photos, falling back to the cover
   * image when none are stored.
   */
  private fun attachPhotos(items: UTSArray<DbExperience>) {
    if (items.length <= 0) {
      return
    }

    val experienceIds = UTSArray<String>()
    for (item in items) {
      experienceIds.push(item.id)
      item.photos = UTSArray()
      item.photoItems = UTSArray()
    }

    val placeholders = experienceIds.map({ _: String -> "?" }).join(", ")
    // Cover photos sort first, then oldest first, so the cover leads each list.
    val rows = DB.getInstance().query(
      "SELECT experienceId, assetId, url, isCover, createdAt, updatedAt\n" +
        "       FROM experience_photos\n" +
        "       WHERE experienceId IN (" + placeholders + ")\n" +
        "       ORDER BY isCover DESC, createdAt ASC",
      experienceIds
    )

    val photosByExperience = Map<String, UTSArray<DbPhotoItem>>()
    for (row in rows) {
      val experienceId = parseString(row.get("experienceId")) ?: ""
      if (experienceId == "") {
        continue
      }

      val url = parseString(row.get("url")) ?: ""
      if (url == "") {
        continue
      }

      val photoItem = DbPhotoItem(
        assetId = parseString(row.get("assetId")),
        url = url,
        isCover = (parseNumber(row.get("isCover")) ?: 0) > 0,
        createdAt = parseNumber(row.get("createdAt")) ?: 0,
        updatedAt = parseNumber(row.get("updatedAt")) ?: 0
      )

      val list = photosByExperience.get(experienceId) ?: UTSArray<DbPhotoItem>()
      // Only the first row per URL is kept, so a cover row wins over a later duplicate URL; rows
      // with blank URLs were skipped above.
      if (containsUrl(list, url)) {
        continue
      }
      list.push(photoItem)
      photosByExperience.set(experienceId, list)
    }

    // photos is always the URL list of photoItems, in the same order.
    for (item in items) {
      val list = photosByExperience.get(item.id) ?: UTSArray<DbPhotoItem>()
      if (list.length > 0) {
        item.photoItems = list
        item.photos = list.map({ photo: DbPhotoItem ->
          photo.url
        })
      } else if (item.coverImage != null && item.coverImage != "") {
        // No stored photos: fall back to the cover image
        item.photoItems = _uA(
          DbPhotoItem(
            assetId = null,
            url = item.coverImage as String,
            isCover = true,
            createdAt = item.createdAt,
            updatedAt = item.updatedAt
          )
        )
        item.photos = _uA(item.coverImage as String)
      } else {
        item.photoItems = UTSArray()
        item.photos = UTSArray()
      }
    }
  }

  /**
   * Returns the soonest show in the next seven days, counting only records created at least 24
   * hours ago.
   */
  fun findUpcoming(): DbExperience? {
    val now = Date.now()
    val upcomingWindowMs = 24 * 60 * 60 * 1000
    val recentWindowMs = 7 * 24 * 60 * 60 * 1000
    // With now = N, createdAt must be below N - 86,400,000 and showTime must lie in (N, N +
    // 604,800,000].
    val backoffThreshold = now - upcomingWindowMs
    val rows = DB.getInstance().query(
      "SELECT * FROM " + tableName + "\n" +
        "      WHERE deletedAt IS NULL\n" +
        "        AND createdAt < ?\n" +
        "        AND showTime > ?\n" +
        "        AND showTime <= ?\n" +
        "      ORDER BY showTime ASC\n" +
        "      LIMIT 1",
      _uA(backoffThreshold, now, now + recentWindowMs)
    )
    if (numberEquals(rows.length, 0)) {
      return null
    }

    val item = fromRow(rows[0])
    attachTags(_uA(item))
    attachPhotos(_uA(item))
    return item
  }

  /**
   * Returns the soonest show from now up to the given number of days ahead, inclusive at both
   * ends.
   */
  fun findUpcomingWithinDays(days: Number): DbExperience? {
    val dayMs = 24 * 60 * 60 * 1000
    // Zero or negative days fall back to 30, e.g. 0 gives a window end of now + 2,592,000,000 ms.
    val effectiveDays = if (days > 0) days else 30
    val now = Date.now()
    val windowEnd = now + effectiveDays * dayMs
    val rows = DB.getInstance().query(
      "SELECT * FROM " + tableName + "\n" +
        "      WHERE deletedAt IS NULL\n" +
        "        AND showTime >= ?\n" +
        "        AND showTime <= ?\n" +
        "      ORDER BY showTime ASC\n" +
        "      LIMIT 1",
      _uA(now, windowEnd)
    )
    if (rows.length <= 0) {
      return null
    }

    val item = fromRow(rows[0])
    attachTags(_uA(item))
    attachPhotos(_uA(item))
    return item
  }

  /**
   * Counts live experiences whose show time is strictly after the current time.
   */
  fun countFutureExperiences(): Number {
    val now = Date.now()
    val rows = DB.getInstance().query(
      "SELECT COUNT(*) as count FROM " + tableName + "\n" +
        "       WHERE deletedAt IS NULL AND showTime > ?",
      _uA(now)
    )
    if (rows.length <= 0) {
      return 0
    }
    return parseNumber(rows[0].get("count")) ?: 0
  }

  /**
   * Picks one live past show at random through ORDER BY RANDOM(), so repeated calls can differ.
   */
  fun findRandomPast(): DbExperience? {
    val now = Date.now()
    val rows = DB.getInstance().query(
      "SELECT * FROM " + tableName + "\n" +
        "       WHERE deletedAt IS NULL AND showTime < ?\n" +
        "       ORDER BY RANDOM()\n" +
        "       LIMIT 1",
      _uA(now)
    )
    if (rows.length <= 0) {
      return null
    }

    val item = fromRow(rows[0])
    attachTags(_uA(item))
    attachPhotos(_uA(item))
    return item
  }

  /**
   * Counts live shows in the given local calendar year.
   */
  fun countYearShows(year: Number): Number {
    var safeYear = year
    // Years at or below 1970, e.g. 0, are replaced by the current year.
    if (year <= 1970) {
      safeYear = Date().getFullYear()
    }

    // Month 0 is January; the range runs from local midnight on 1 January up to, but excluding,
    // the next 1 January.
    val start = Date(safeYear, 0, 1, 0, 0, 0, 0).getTime()
    val end = Date(safeYear + 1, 0, 1, 0, 0, 0, 0).getTime()
    val rows = DB.getInstance().query(
      "SELECT COUNT(*) as count FROM " + tableName + "\n" +
        "       WHERE deletedAt IS NULL AND showTime >= ? AND showTime < ?",
      _uA(start, end)
    )
    if (rows.length <= 0) {
      return 0
    }
    return parseNumber(rows[0].get("count")) ?: 0
  }

  /**
   * Returns the distinct 1-based months of the year that have at least one live show, in ascending
   * order.
   */
  fun getMonthsWithData(year: Number): UTSArray<Number> {
    var safeYear = year
    if (year <= 1970) {
      safeYear = Date().getFullYear()
    }

    val start = Date(safeYear, 0, 1, 0, 0, 0, 0).getTime()
    val end = Date(safeYear + 1, 0, 1, 0, 0, 0, 0).getTime()
    val rows = DB.getInstance().query(
      "SELECT showTime FROM " + tableName + "\n" +
        "       WHERE deletedAt IS NULL AND showTime >= ? AND showTime < ?\n" +
        "       ORDER BY showTime",
      _uA(start, end)
    )
    val months = UTSArray<Number>()
    for (row in rows) {
      // Rows with an unparseable showTime are skipped.
      val showTime = parseNumber(row.get("showTime")) ?: continue
      val date = Date(showTime)
      // Only months that fall in safeYear by local-time conversion are kept.
      if (numberEquals(date.getFullYear(), safeYear)) {
        val month = date.getMonth() + 1
        // Rows are sorted by time, so a month is pushed on its first occurrence and the list comes
        // out ascending.
        if (months.indexOf(month) < 0) {
          months.push(month)
        }
      }
    }
    return months
  }

  // Latest experience from a previous year whose month/day lies within two days of today
  fun findHistoryToday(): DbExperience? {
    val today = Date()
    val year = today.getFullYear()
    val month = today.getMonth() + 1
    val day = today.getDate()

    // Date rolls over out-of-range days, e.g. day 1 minus 2 on 1 March becomes 27 or 28 February.
    val startDate = Date(year, month - 1, day - 2)
    val endDate = Date(year, month - 1, day + 2)

    val startMonth = startDate.getMonth() + 1
    val startDay = startDate.getDate()
    val endMonth = endDate.getMonth() + 1
    val endDay = endDate.getDate()

    // Dates are encoded as month * 100 + day, e.g. 10 March gives 310, so a plain number range
    // spans the window.
    val startMMDD = startMonth * 100 + startDay
    val endMMDD = endMonth * 100 + endDay

    var sql: String
    var params: UTSArray<Any> = UTSArray()

    // On 10 March the window is 308 to 312; on 1 January it is 1230 to 103, where the start
    // exceeds the end and the OR branch is needed.
    if (startMMDD <= endMMDD) {
      sql = "SELECT * FROM " + tableName + "\n" +
        "        WHERE deletedAt IS NULL\n" +
        "          AND CAST(strftime('%Y', datetime(showTime/1000, 'unixepoch', 'localtime')) AS INTEGER) < ?\n" +
        "          AND CAST(strftime('%m', datetime(showTime/1000, 'unixepoch', 'localtime')) AS INTEGER) * 100 + CAST(strftime('%d', datetime(showTime/1000, 'unixepoch', 'localtime')) AS INTEGER) >= ?\n" +
        "          AND CAST(strftime('%m', datetime(showTime/1000, 'unixepoch', 'localtime')) AS INTEGER) * 100 + CAST(strftime('%d', datetime(showTime/1000, 'unixepoch', 'localtime')) AS INTEGER) <= ?\n" +
        "        ORDER BY showTime DESC\n" +
        "        LIMIT 1"
      // The first parameter keeps only shows from years before the current one, using local time
      // as the Date calls do.
      params = _uA(year, startMMDD, endMMDD)
    } else {
      // The range wraps around the turn of the year
      sql = "SELECT * FROM " + tableName + "\n" +
        "        WHERE deletedAt IS NULL\n" +
        "          AND CAST(strftime('%Y', datetime(showTime/1000, 'unixepoch', 'localtime')) AS INTEGER) < ?\n" +
        "          AND (CAST(strftime('%m', datetime(showTime/1000, 'unixepoch', 'localtime')) AS INTEGER) * 100 + CAST(strftime('%d', datetime(showTime/1000, 'unixepoch', 'localtime')) AS INTEGER) >= ? OR CAST(strftime('%m', datetime(showTime/1000, 'unixepoch', 'localtime')) AS INTEGER) * 100 + CAST(strftime('%d', datetime(showTime/1000, 'unixepoch', 'localtime')) AS INTEGER) <= ?)\n" +
        "        ORDER BY showTime DESC\n" +
        "        LIMIT 1"
      params = _uA(year, startMMDD, endMMDD)
    }

    val rows = DB.getInstance().query(sql, params)
    if (numberEquals(rows.length, 0)) {
      return null
    }

    val item = fromRow(rows[0])
    attachTags(_uA(item))
    attachPhotos(_uA(item))
    return item
  }

  /**
   * Maps one database row to a DbExperience: missing ids and text default to empty strings, times
   * to 0, currency to "CNY", and the relation lists start empty until attachTags and attachPhotos
   * fill them.
   */
  private fun fromRow(row: UTSJSONObject): DbExperience {
    return DbExperience(
      id = parseString(row.get("id")) ?: "",
      userId = parseString(row.get("userId")) ?: "",
      title = parseString(row.get("title")) ?: "",
      showTime = parseNumber(row.get("showTime")) ?: 0,
      theaterId = parseString(row.get("theaterId")),
      theaterName = parseString(row.get("theaterName")),
      price = normalizeNullableMoneyAmount(parseNumber(row.get("price"))),
      priceCny = normalizeNullableMoneyAmount(parseNumber(row.get("priceCny"))),
      currency = parseString(row.get("currency")) ?: "CNY",
      rating = parseNumber(row.get("rating")),
      mood = parseString(row.get("mood")),
      notes = parseString(row.get("notes")),
      seat = parseString(row.get("seat")),
      durationInMinutes = parseNumber(row.get("durationInMinutes")),
      style = parseString(row.get("style")),
      ocrText = parseString(row.get("ocrText")),
      coverImage = parseString(row.get("coverImage")),
      createdAt = parseNumber(row.get("createdAt")) ?: 0,
      updatedAt = parseNumber(row.get("updatedAt")) ?: 0,
      deletedAt = parseNumber(row.get("deletedAt")),
      version = parseNumber(row.get("version")),
      tags = UTSArray(),
      photos = UTSArray(),
      photoItems = UTSArray()
    )
  }
}
