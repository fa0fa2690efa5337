/*
 * Maps tag names to tag ids, creating missing tags in the database and returning each id once, in
 * first-seen order.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.utsArrayOf

internal class ResolveTagIdsTask(private val tagNames: UTSArray<String>) {
    suspend operator fun invoke(): UTSArray<String> {
        if (tagNames.length <= 0) {
            return utsArrayOf()
        }
        val ids = utsArrayOf<String>()
        val existingTags = db.tag.findAll()

        for (tagName in tagNames) {
            val trimmed = tagName.trim()
            if (trimmed == "") continue

            // Names are trimmed and matched exactly against tags loaded once. Tags created in this
            // loop are pushed onto existingTags, so a repeated new name reuses them.
            var tag = existingTags.find({ item -> item.name == trimmed })
            if (tag != null) {
                if (ids.indexOf(tag.id) === -1) {
                    ids.push(tag.id)
                }
                continue
            }

            // The limit check uses the running tag count, so it also counts tags created earlier
            // in this call. Hitting the limit aborts the whole resolution.
            if (!canCreateTagWithinLimit(existingTags.length)) {
                throw createTagPermissionError("pro_required_tag_limit")
            }

            try {
                tag = await(db.createTag(trimmed))
                if (tag != null) {
                    existingTags.push(tag)
                }
            } catch (err: Throwable) {
                // Permission failures propagate; other creation errors skip this tag
                if (resolveTagPermissionCode(err) != null) {
                    throw err
                }
                continue
            }

            if (tag != null && ids.indexOf(tag.id) === -1) {
                ids.push(tag.id)
            }
        }

        return ids
    }
}
