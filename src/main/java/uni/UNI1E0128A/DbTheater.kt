/*
 * Holds one theater record, with identity, postal address, optional coordinates and origin, and
 * the same timestamp and version fields as DbTag.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Six fields have no default and must be passed; the other seven may be omitted and start as null.
 */
open class DbTheater (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var address: String,
    @JsonNotNull
    open var city: String,
    open var country: String? = null,
    open var latitude: Number? = null,
    open var longitude: Number? = null,
    open var source: String? = null,
    open var createdById: String? = null,
    @JsonNotNull
    open var createdAt: Number,
    @JsonNotNull
    open var updatedAt: Number,
    open var deletedAt: Number? = null,
    open var version: Number? = null
) : UTSObject()
