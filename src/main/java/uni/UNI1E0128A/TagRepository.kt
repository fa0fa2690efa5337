/*
 * Reads and writes the tags table through the shared DB instance, turning each row into a DbTag
 * with fromRow. Every read leaves out soft-deleted rows, which have deletedAt set. Remote upserts
 * replace all columns of a tag by id. Remote deletes set deletedAt and drop the tag's
 * experience_tags links. The batch writers and clearGroup run in one DB transaction unless the
 * caller passes false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSNumber
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals

open class TagRepository {
    private val tableName = "tags";
    open fun findAll(): UTSArray<DbTag> {
        val rows = DB.getInstance().query("SELECT * FROM " + this.tableName + " WHERE deletedAt IS NULL ORDER BY name ASC");
        return rows.map(fun(row): DbTag {
            return fromRow(row);
        }
        );
    }
    open fun getUsageCounts(): Map<String, Number> {
        val counts = Map<String, Number>();
        // The LEFT JOIN keeps tags with no links, which count 0. Counts are keyed by name, so if
        // two live tags share a name, the later row overwrites the earlier one.
        val rows = DB.getInstance().query("SELECT t.name AS name, COUNT(et.experienceId) AS cnt FROM " + this.tableName + " t LEFT JOIN experience_tags et ON t.id = et.tagId WHERE t.deletedAt IS NULL GROUP BY t.id");
        var i: Number = 0;
        while(i < rows.length){
            val `row` = rows[i] as UTSJSONObject;
            val name = parseString(`row`.get("name"));
            var cnt = parseNumber__1(`row`.get("cnt"));
            // Rows where parseString gives null are skipped. A count of 0 stays 0; only the cases
            // below become 1.
            if (name != null) {
                // missing, non-finite or negative counts fall back to 1
                if (cnt == null || !UTSNumber.isFinite(cnt) || (cnt as Number) < 0) {
                    cnt = 1;
                }
                counts.set(name, cnt);
            }
            i++;
        }
        return counts;
    }
    open fun findByIds(ids: UTSArray<String>): UTSArray<DbTag> {
        // An empty list returns at once, so no query with an empty IN list is built.
        if (numberEquals(ids.length, 0)) {
            return UTSArray();
        }
        // There is one placeholder per id, so three ids give "?, ?, ?", bound to the ids in order.
        // There is no ORDER BY, so the database decides the row order.
        val placeholders = ids.map(fun(id: String): String {
            return "?";
        }
        ).join(", ");
        val rows = DB.getInstance().query("SELECT * FROM " + this.tableName + " WHERE deletedAt IS NULL AND id IN (" + placeholders + ")", ids as UTSArray<Any>);
        return rows.map(fun(row): DbTag {
            return fromRow(row);
        }
        );
    }
    /**
     * An empty id returns null without a query.
     */
    open fun findById(id: String): DbTag? {
        if (id == "") {
            return null;
        }
        val rows = DB.getInstance().query("SELECT * FROM " + this.tableName + " WHERE deletedAt IS NULL AND id = ? LIMIT 1", _uA(id));
        if (rows.length > 0) {
            return fromRow(rows[0]);
        }
        return null;
    }
    open fun findByName(name: String): DbTag? {
        // Surrounding whitespace is trimmed before matching, so a blank name returns null; the
        // match itself is exact.
        val trimmed = name.trim();
        if (trimmed == "") {
            return null;
        }
        val rows = DB.getInstance().query("SELECT * FROM " + this.tableName + " WHERE deletedAt IS NULL AND name = ? LIMIT 1", _uA(trimmed));
        if (rows.length > 0) {
            return fromRow(rows[0]);
        }
        return null;
    }
    open fun applyRemoteUpsert(tag: DbTag, useTransaction: Boolean = true): Unit {
        this.applyRemoteUpserts(_uA(tag), useTransaction);
    }
    open fun applyRemoteUpserts(tags: UTSArray<DbTag>, useTransaction: Boolean = true): Unit {
        if (tags.length <= 0) {
            return;
        }
        val work = fun(){
            var i: Number = 0;
            // Tags are written in array order, so a later entry with the same id wins.
            while(i < tags.length){
                this.upsertTagRow(tags[i]);
                i++;
            }
        }
        ;
        if (useTransaction) {
            DB.getInstance().transaction(work);
            return;
        }
        work();
    }
    open fun applyRemoteDelete(item: RemoteDelete, useTransaction: Boolean = true): Unit {
        this.applyRemoteDeletes(_uA(item), useTransaction);
    }
    open fun applyRemoteDeletes(items: UTSArray<RemoteDelete>, useTransaction: Boolean = true): Unit {
        if (items.length <= 0) {
            return;
        }
        val work = fun(){
            var i: Number = 0;
            while(i < items.length){
                val item = items[i];
                // updatedAt is set to the delete time as well. COALESCE keeps the stored version
                // when the item has none. Rows that are already deleted are updated again, since
                // there is no deletedAt filter.
                DB.getInstance().executeNullable("UPDATE " + this.tableName + " SET deletedAt = ?, updatedAt = ?, version = COALESCE(?, version) WHERE id = ?", _uA(item.deletedAt, item.deletedAt, item.version, item.id));
                // Link rows are removed outright rather than soft-deleted, after the tag row is
                // marked.
                DB.getInstance().execute("DELETE FROM experience_tags WHERE tagId = ?", _uA(item.id));
                i++;
            }
        }
        ;
        if (useTransaction) {
            DB.getInstance().transaction(work);
            return;
        }
        work();
    }
    open fun clearGroup(groupId: String, useTransaction: Boolean = true): Unit {
        if (groupId == "") {
            return;
        }
        val work = fun(){
            // Only live tags lose the group and get updatedAt set to now; soft-deleted tags keep
            // their groupId.
            DB.getInstance().execute("UPDATE tags SET groupId = NULL, updatedAt = ? WHERE groupId = ? AND deletedAt IS NULL", _uA(Date.now(), groupId));
        }
        ;
        if (useTransaction) {
            DB.getInstance().transaction(work);
            return;
        }
        work();
    }
    private fun upsertTagRow(tag: DbTag): Unit {
        // On an id conflict, every column, including deletedAt and version, is replaced by the
        // incoming values with no version check. An incoming null deletedAt therefore makes a
        // soft-deleted tag live again.
        val sql = "INSERT INTO " + this.tableName + " (id, name, groupId, createdAt, updatedAt, deletedAt, version)\n" + "      VALUES (?, ?, ?, ?, ?, ?, ?)\n" + "      ON CONFLICT(id) DO UPDATE SET\n" + "        name = excluded.name,\n" + "        groupId = excluded.groupId,\n" + "        createdAt = excluded.createdAt,\n" + "        updatedAt = excluded.updatedAt,\n" + "        deletedAt = excluded.deletedAt,\n" + "        version = excluded.version";
        DB.getInstance().executeNullable(sql, _uA(tag.id, tag.name, tag.groupId, tag.createdAt, tag.updatedAt, tag.deletedAt, tag.version));
    }
    private fun fromRow(row: UTSJSONObject): DbTag {
        // An unreadable id or name becomes an empty string and timestamps become 0, while groupId,
        // deletedAt and version stay null.
        val id = parseString(row.get("id")) ?: "";
        val name = parseString(row.get("name")) ?: "";
        val groupId = parseString(row.get("groupId"));
        val createdAt = parseNumber__1(row.get("createdAt")) ?: 0;
        val updatedAt = parseNumber__1(row.get("updatedAt")) ?: 0;
        val deletedAt = parseNumber__1(row.get("deletedAt"));
        val version = parseNumber__1(row.get("version"));
        return DbTag(id, name, groupId, createdAt, updatedAt, deletedAt, version);
    }
}
