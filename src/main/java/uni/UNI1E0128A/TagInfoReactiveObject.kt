/*
 * A reactive proxy over a TagInfo: the text and icon accessors read and write the wrapped __v_raw
 * rather than the inherited state. Reads return through _tRG with the readonly and shallow flags.
 * Each accepted write is reported through _tRS with the old and new values.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.boolean
import io.dcloud.uts.string

/**
 * The superclass receives the raw object's current values only to satisfy its constructor.
 */
class TagInfoReactiveObject (

	__v_raw: TagInfo, 

	__v_isReadonly: boolean, 

	__v_isShallow: boolean, 

	__v_skip: boolean
) : TagInfo(__v_raw.text, __v_raw.icon), IUTSReactive<TagInfo> {

    override var __v_raw: TagInfo = __v_raw;

    override var __v_isReadonly: boolean = __v_isReadonly;

    override var __v_isShallow: boolean = __v_isShallow;

    override var __v_skip: boolean = __v_skip;

    /**
     * The clone wraps the same raw TagInfo, so proxies made this way differ only in their flags.
     */
    override fun  __v_clone(__v_isReadonly: boolean, __v_isShallow: boolean, __v_skip: boolean): TagInfoReactiveObject {
        return TagInfoReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }

    override var text: string
		set(value) {
			// A write refused by __v_canSet returns silently and leaves the raw value unchanged.
			if (!__v_canSet("text")) {
				return
			}
			val __v_oldValue = this.__v_raw.text
			this.__v_raw.text = value
			_tRS(__v_raw, "text", __v_oldValue, value)
		}
		get() {
			return _tRG(__v_raw, "text", this.__v_raw.text, __v_isReadonly, __v_isShallow)
		}

    override var icon: string
		set(value) {
			if (!__v_canSet("icon")) {
				return
			}
			val __v_oldValue = this.__v_raw.icon
			this.__v_raw.icon = value
			_tRS(__v_raw, "icon", __v_oldValue, value)
		}
		get() {
			return _tRG(__v_raw, "icon", this.__v_raw.icon, __v_isReadonly, __v_isShallow)
		}
}
