/*
 * A reactive proxy over a TagItem: the id and text accessors read and write the wrapped __v_raw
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
 * The superclass receives the raw object's current id and text only to satisfy its constructor.
 */
class TagItemReactiveObject (

	__v_raw: TagItem, 

	__v_isReadonly: boolean, 

	__v_isShallow: boolean, 

	__v_skip: boolean
) : TagItem(__v_raw.id, __v_raw.text), IUTSReactive<TagItem> {

    override var __v_raw: TagItem = __v_raw;

    override var __v_isReadonly: boolean = __v_isReadonly;

    override var __v_isShallow: boolean = __v_isShallow;

    override var __v_skip: boolean = __v_skip;

    /**
     * The clone wraps the same raw TagItem, so proxies made this way differ only in their flags.
     */
    override fun  __v_clone(__v_isReadonly: boolean, __v_isShallow: boolean, __v_skip: boolean): TagItemReactiveObject {
        return TagItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }

    override var id: string
		set(value) {
			// A write refused by __v_canSet returns silently and leaves the raw value unchanged.
			if (!__v_canSet("id")) {
				return
			}
			val __v_oldValue = this.__v_raw.id
			this.__v_raw.id = value
			_tRS(__v_raw, "id", __v_oldValue, value)
		}
		get() {
			return _tRG(__v_raw, "id", this.__v_raw.id, __v_isReadonly, __v_isShallow)
		}

    override var text: string
		set(value) {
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
}
