/*
 * Holds one experience record as a loose UTSObject. Every property is nullable and defaults to
 * null, so an object with only some fields set is still valid.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Unlike ExperienceUpsertPayload, no field here is required, and that includes tagIds. Photos come
 * only as string arrays in photos and photoAssetIds, with no photoItems.
 */
open class ExperiencePayload (
    open var id: String? = null,
    open var deviceId: String? = null,
    open var clientMutationId: String? = null,
    open var baseVersion: Number? = null,
    open var title: String? = null,
    open var showTime: Number? = null,
    open var theaterId: String? = null,
    open var theaterName: String? = null,
    open var price: Number? = null,
    open var priceCny: Number? = null,
    open var currency: String? = null,
    open var rating: Number? = null,
    open var mood: String? = null,
    open var notes: String? = null,
    open var seat: String? = null,
    open var durationInMinutes: Number? = null,
    open var style: String? = null,
    open var ocrText: String? = null,
    open var coverImage: String? = null,
    open var tagIds: UTSArray<String>? = null,
    open var photos: UTSArray<String>? = null,
    open var photoAssetIds: UTSArray<String>? = null,
    open var updatedAt: Number? = null,
    open var createdAt: Number? = null,
    open var version: Number? = null,
) : UTSObject() {
}
