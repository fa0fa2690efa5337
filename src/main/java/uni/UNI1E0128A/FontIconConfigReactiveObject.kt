/*
 * Gives FontIconConfig the same reactive wrapper as the other wrapper types. The data lives in
 * __v_raw, and getters return what _tRG yields for each field. Setters check __v_canSet, write to
 * the raw object, then pass the old and new values to _tRS. __v_clone builds another wrapper over
 * the same raw config, so wrappers with different flags see one shared set of values.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

class FontIconConfigReactiveObject: FontIconConfig, IUTSReactive<FontIconConfig> {
    override var __v_raw: FontIconConfig
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean

    /**
     * Only the raw object's values at construction reach the superclass; after that, all six
     * properties are served from __v_raw.
     */
    constructor(__v_raw: FontIconConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.prefix, __v_raw.fontFamily, __v_raw.icons, __v_raw.fontUrl, __v_raw.jsonUrl, __v_raw.autoLoadJson) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FontIconConfigReactiveObject = FontIconConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)

    override var prefix: String
        get(): String {
            return _tRG(this.__v_raw, "prefix", this.__v_raw.prefix, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String) {
            if (!this.__v_canSet("prefix")) {
                return
            }

            val oldValue = this.__v_raw.prefix
            this.__v_raw.prefix = value
            _tRS(this.__v_raw, "prefix", oldValue, value)
        }

    override var fontFamily: String
        get(): String {
            return _tRG(this.__v_raw, "fontFamily", this.__v_raw.fontFamily, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String) {
            if (!this.__v_canSet("fontFamily")) {
                return
            }

            val oldValue = this.__v_raw.fontFamily
            this.__v_raw.fontFamily = value
            _tRS(this.__v_raw, "fontFamily", oldValue, value)
        }

    override var icons: UTSJSONObject?
        get(): UTSJSONObject? {
            // icons is a nested UTSJSONObject, and callers receive _tRG's result for it rather
            // than necessarily the raw object reference.
            return _tRG(this.__v_raw, "icons", this.__v_raw.icons, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: UTSJSONObject?) {
            // A refused write returns without touching the raw object or calling _tRS, so it has
            // no visible effect.
            if (!this.__v_canSet("icons")) {
                return
            }

            // Nullable fields follow the same path, so setting icons to null, or from null,
            // reports null to _tRS as the new or old value.
            val oldValue = this.__v_raw.icons
            this.__v_raw.icons = value
            _tRS(this.__v_raw, "icons", oldValue, value)
        }

    override var fontUrl: String?
        get(): String? {
            return _tRG(this.__v_raw, "fontUrl", this.__v_raw.fontUrl, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String?) {
            if (!this.__v_canSet("fontUrl")) {
                return
            }

            val oldValue = this.__v_raw.fontUrl
            this.__v_raw.fontUrl = value
            _tRS(this.__v_raw, "fontUrl", oldValue, value)
        }

    override var jsonUrl: String?
        get(): String? {
            return _tRG(this.__v_raw, "jsonUrl", this.__v_raw.jsonUrl, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String?) {
            if (!this.__v_canSet("jsonUrl")) {
                return
            }

            val oldValue = this.__v_raw.jsonUrl
            this.__v_raw.jsonUrl = value
            _tRS(this.__v_raw, "jsonUrl", oldValue, value)
        }

    override var autoLoadJson: Boolean?
        get(): Boolean? {
            return _tRG(this.__v_raw, "autoLoadJson", this.__v_raw.autoLoadJson, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: Boolean?) {
            if (!this.__v_canSet("autoLoadJson")) {
                return
            }

            val oldValue = this.__v_raw.autoLoadJson
            // A null autoLoadJson is stored as null, not false, so the raw object keeps the unset
            // state distinct from an explicit false.
            this.__v_raw.autoLoadJson = value
            _tRS(this.__v_raw, "autoLoadJson", oldValue, value)
        }
}
