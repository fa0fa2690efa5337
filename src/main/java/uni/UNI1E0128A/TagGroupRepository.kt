/*
 * Reads and writes tag group rows through the shared DB instance, and every read skips
 * soft-deleted rows whose deletedAt is set. Each row becomes a DbTagGroup via fromRow, which fills
 * defaults for missing columns. The single-item remote methods wrap their argument in an array and
 * reuse the batch forms. Those run either inside one DB transaction or directly, so a caller can
 * fold them into a transaction it already holds.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.string

open class TagGroupRepository {
	private val tableName = "tag_groups"

	/**
	 * Returns live groups sorted by name ascending, so an empty table gives an empty array.
	 */
	open fun findAll(): UTSArray<DbTagGroup> {
		val rows = DB.getInstance().query(
			"SELECT * FROM $tableName WHERE deletedAt IS NULL ORDER BY name ASC"
		)
		return rows.map(fun(row): DbTagGroup {
			return this.fromRow(row)
		})
	}

	open fun findById(id: string): DbTagGroup? {
		// An empty id returns null without querying.
		if (id == "") return null
		val rows = DB.getInstance().query(
			"SELECT * FROM $tableName WHERE deletedAt IS NULL AND id = ? LIMIT 1",
			_uA(id)
		)
		if (rows.length > 0) {
			return this.fromRow(rows[0])
		}
		return null
	}

	open fun findByName(name: string): DbTagGroup? {
		// A blank or whitespace-only name returns null, and the trimmed name is what gets matched,
		// so " Work " looks up "Work".
		if (name.trim() == "") return null
		val rows = DB.getInstance().query(
			"SELECT * FROM $tableName WHERE deletedAt IS NULL AND name = ? LIMIT 1",
			_uA(name.trim())
		)
		if (rows.length > 0) {
			return this.fromRow(rows[0])
		}
		return null
	}

	/**
	 * Insert or update one group received from remote.
	 */
	open fun applyRemoteUpsert(group: DbTagGroup, useTransaction: Boolean = true) {
		this.applyRemoteUpserts(_uA(group), useTransaction)
	}

	/**
	 * Batch upsert remote groups, optionally inside one transaction.
	 */
	open fun applyRemoteUpserts(groups: UTSArray<DbTagGroup>, useTransaction: Boolean = true) {
		// An empty batch returns before any transaction is opened.
		if (groups.length <= 0) return
		val run = fun() {
			for (idx in 0 until groups.length.toInt()) {
				val group = groups[idx]
				this.upsertGroupRow(group)
			}
		}
		// When useTransaction is false the rows are written directly, and atomicity is left to the
		// caller.
		if (useTransaction) {
			DB.getInstance().transaction(run)
		} else {
			run()
		}
	}

	/**
	 * Applies remote delete tombstone for one group.
	 */
	open fun applyRemoteDelete(item: RemoteDelete, useTransaction: Boolean = true) {
		this.applyRemoteDeletes(_uA(item), useTransaction)
	}

	open fun applyRemoteDeletes(items: UTSArray<RemoteDelete>, useTransaction: Boolean = true) {
		if (items.length <= 0) return
		val run = fun() {
			for (idx in 0 until items.length.toInt()) {
				val item = items[idx]
				// This is a soft delete: deletedAt and updatedAt both take the remote deletion
				// time, and a null remote version keeps the stored one via COALESCE.
				DB.getInstance().executeNullable(
					"UPDATE $tableName SET deletedAt = ?, updatedAt = ?, version = COALESCE(?, version) WHERE id = ?",
					_uA(item.deletedAt, item.deletedAt, item.version, item.id)
				)
				// Keep referential consistency when a group is removed remotely.
				DB.getInstance().execute(
					"UPDATE tags SET groupId = NULL, updatedAt = ? WHERE groupId = ? AND deletedAt IS NULL",
					_uA(item.deletedAt, item.id)
				)
			}
		}
		if (useTransaction) {
			DB.getInstance().transaction(run)
		} else {
			run()
		}
	}

	/**
	 * Hard-deletes the row by id, unlike applyRemoteDeletes, and tags pointing at the group are
	 * not touched here.
	 */
	open fun remove(id: string, useTransaction: Boolean = true) {
		if (id == "") return
		val run = fun() {
			DB.getInstance().execute("DELETE FROM $tableName WHERE id = ?", _uA(id))
		}
		if (useTransaction) {
			DB.getInstance().transaction(run)
		} else {
			run()
		}
	}

	/**
	 * On an id conflict every column takes the remote value, deletedAt included, so a remote row
	 * with deletedAt null revives a soft-deleted group.
	 */
	private fun upsertGroupRow(group: DbTagGroup) {
		val sql = """INSERT INTO ${tableName} (id, name, icon, createdAt, updatedAt, deletedAt, version)
      VALUES (?, ?, ?, ?, ?, ?, ?)
      ON CONFLICT(id) DO UPDATE SET
        name = excluded.name,
        icon = excluded.icon,
        createdAt = excluded.createdAt,
        updatedAt = excluded.updatedAt,
        deletedAt = excluded.deletedAt,
        version = excluded.version"""
		DB.getInstance().executeNullable(
			sql,
			_uA(
				group.id,
				group.name,
				group.icon,
				group.createdAt,
				group.updatedAt,
				group.deletedAt,
				group.version
			)
		)
	}

	/**
	 * A missing or unparsable id or name becomes "", icon falls back to "folder-line" and
	 * timestamps fall back to 0, while deletedAt and version may stay null.
	 */
	private fun fromRow(row: UTSJSONObject): DbTagGroup {
		val idVal = row["id"]
		val id = parseString(idVal) ?: ""

		val nameVal = row["name"]
		val name = parseString(nameVal) ?: ""

		val iconVal = row["icon"]
		val icon = parseString(iconVal) ?: "folder-line"

		val createdVal = row["createdAt"]
		val createdAt = parseNumberOrNull(createdVal) ?: 0

		val updatedVal = row["updatedAt"]
		val updatedAt = parseNumberOrNull(updatedVal) ?: 0

		val deletedVal = row["deletedAt"]
		val deletedAt = parseNumberOrNull(deletedVal)

		val versionVal = row["version"]
		val version = parseNumberOrNull(versionVal)

		return DbTagGroup(
			id,
			name,
			icon,
			createdAt,
			updatedAt,
			deletedAt,
			version
		)
	}
}
