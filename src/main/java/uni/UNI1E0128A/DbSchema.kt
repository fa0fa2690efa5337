package uni.UNI1E0128A

import io.dcloud.uts._uA
import io.dcloud.uts.compareTo

/**
 * Creates the local tables if they are missing; the columns are the ones the repositories and
 * DataStore read and write. Rows are soft-deleted through deletedAt.
 */
fun initSchema() {
    val db = DB.getInstance()
    db.execute("CREATE TABLE IF NOT EXISTS experiences (\n" +
        "      id TEXT PRIMARY KEY, userId TEXT, title TEXT, showTime INTEGER, theaterId TEXT, theaterName TEXT,\n" +
        "      price REAL, priceCny REAL, currency TEXT DEFAULT 'CNY', rating REAL, mood TEXT, notes TEXT, seat TEXT,\n" +
        "      durationInMinutes INTEGER, style TEXT, ocrText TEXT, coverImage TEXT,\n" +
        "      createdAt INTEGER, updatedAt INTEGER, deletedAt INTEGER, version INTEGER\n" +
        "    )")
    db.execute("CREATE INDEX IF NOT EXISTS idx_experiences_show_time ON experiences (showTime)")
    db.execute("CREATE TABLE IF NOT EXISTS experience_tags (experienceId TEXT NOT NULL, tagId TEXT NOT NULL, PRIMARY KEY (experienceId, tagId))")
    db.execute("CREATE INDEX IF NOT EXISTS idx_experience_tags_tag ON experience_tags (tagId)")
    db.execute("CREATE TABLE IF NOT EXISTS experience_photos (\n" +
        "      id TEXT PRIMARY KEY, experienceId TEXT NOT NULL, assetId TEXT, url TEXT, isCover INTEGER DEFAULT 0,\n" +
        "      caption TEXT, createdAt INTEGER, updatedAt INTEGER\n" +
        "    )")
    db.execute("CREATE INDEX IF NOT EXISTS idx_experience_photos_experience ON experience_photos (experienceId)")
    db.execute("CREATE TABLE IF NOT EXISTS tags (id TEXT PRIMARY KEY, name TEXT, groupId TEXT, createdAt INTEGER, updatedAt INTEGER, deletedAt INTEGER, version INTEGER)")
    db.execute("CREATE TABLE IF NOT EXISTS tag_groups (id TEXT PRIMARY KEY, name TEXT, icon TEXT DEFAULT 'folder-line', createdAt INTEGER, updatedAt INTEGER, deletedAt INTEGER, version INTEGER)")
    db.execute("CREATE TABLE IF NOT EXISTS theaters (\n" +
        "      id TEXT PRIMARY KEY, name TEXT, address TEXT, city TEXT, country TEXT, latitude REAL, longitude REAL,\n" +
        "      source TEXT, createdById TEXT, createdAt INTEGER, updatedAt INTEGER, deletedAt INTEGER, version INTEGER\n" +
        "    )")
    // Full-text index of the searchable text of each experience; experienceId only joins back. The
    // ICU tokenizer splits Chinese text into its words and characters, so part of a title matches.
    db.execute("CREATE VIRTUAL TABLE IF NOT EXISTS experience_search_fts USING fts4(experienceId, title, notes, ocrText, theaterName, tagsText, notindexed=experienceId, tokenize=icu)")
    db.execute("CREATE TABLE IF NOT EXISTS search_index (experienceId TEXT PRIMARY KEY, content TEXT)")
    db.execute("CREATE TABLE IF NOT EXISTS sync_state (\n" +
        "      entity TEXT PRIMARY KEY, cursor TEXT, updatedAt INTEGER, lastPulledAt INTEGER, lastPushedAt INTEGER,\n" +
        "      lastAppliedSeq TEXT, lastBootstrapCursor TEXT, lastManifestChecksum TEXT, lastVerifiedAt INTEGER, repairState TEXT\n" +
        "    )")
    db.execute("CREATE TABLE IF NOT EXISTS app_meta (key TEXT PRIMARY KEY, value TEXT)")
}

/** The stored value of a meta key, or null when none is stored. */
fun getMetaValue(key: String): String? {
    val rows = DB.getInstance().query("SELECT value FROM app_meta WHERE key = ? LIMIT 1", _uA(key))
    if (rows.length <= 0) {
        return null
    }
    return parseString(rows[0].get("value"))
}

fun setMetaValue(key: String, value: String) {
    DB.getInstance().execute("INSERT OR REPLACE INTO app_meta (key, value) VALUES (?, ?)", _uA(key, value))
}
