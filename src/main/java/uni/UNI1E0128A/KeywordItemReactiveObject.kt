/*
 * Wraps a KeywordItem so that each of its five string properties is read and written through one
 * shared raw object. Each getter passes the raw object, the property name, the current raw value
 * and the readonly and shallow flags to _tRG, and returns what it gives back. Each setter first
 * asks __v_canSet, then writes the raw object and passes the old and new values to _tRS. The
 * superclass constructor gets a copy of the raw values, but the overriding accessors never read
 * those inherited fields.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class KeywordItemReactiveObject(
  __v_raw: KeywordItem,
  __v_isReadonly: Boolean,
  __v_isShallow: Boolean,
  __v_skip: Boolean
) : KeywordItem(__v_raw.id, __v_raw.image, __v_raw.highlight, __v_raw.rest, __v_raw.subtitle), IUTSReactive<KeywordItem> {
  override var __v_raw: KeywordItem
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  override var __v_skip: Boolean = false
  init {
      this.__v_raw = __v_raw;
      this.__v_isReadonly = __v_isReadonly;
      this.__v_isShallow = __v_isShallow;
      this.__v_skip = __v_skip;
  }
  /**
   * The clone shares the same raw object, so a write through either wrapper changes one
   * KeywordItem; only the three flags differ.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): KeywordItemReactiveObject {
      return KeywordItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
  }
  override var id: String
      get() {
         return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow);
      }
      set(value) {
         // When __v_canSet returns false, the write is dropped silently and neither the raw object
         // nor _tRS is touched.
         if (!__v_canSet("id")) {
             return
         }
         // This is read before the assignment so that _tRS gets the prior value, for example old
         // "a" and new "b"; reading it afterwards would pass "b" twice.
         val oldValue = this.__v_raw.id;
         this.__v_raw.id = value;
         _tRS(this.__v_raw,"id",oldValue,value);
      }
  override var image: String
      get() {
         return _tRG(__v_raw, "image", __v_raw.image, __v_isReadonly, __v_isShallow);
      }
      set(value) {
         if (!__v_canSet("image")) {
             return
         }
         val oldValue = this.__v_raw.image;
         this.__v_raw.image = value;
         _tRS(this.__v_raw,"image",oldValue,value);
      }
  override var highlight: String
      get() {
         return _tRG(__v_raw, "highlight", __v_raw.highlight, __v_isReadonly, __v_isShallow);
      }
      set(value) {
         if (!__v_canSet("highlight")) {
             return
         }
         val oldValue = this.__v_raw.highlight;
         this.__v_raw.highlight = value;
         _tRS(this.__v_raw,"highlight",oldValue,value);
      }
  override var rest: String
      get() {
         return _tRG(__v_raw, "rest", __v_raw.rest, __v_isReadonly, __v_isShallow);
      }
      set(value) {
         if (!__v_canSet("rest")) {
             return
         }
         val oldValue = this.__v_raw.rest;
         this.__v_raw.rest = value;
         _tRS(this.__v_raw,"rest",oldValue,value);
      }
  override var subtitle: String
      get() {
         return _tRG(__v_raw, "subtitle", __v_raw.subtitle, __v_isReadonly, __v_isShallow);
      }
      set(value) {
         if (!__v_canSet("subtitle")) {
             return
         }
         val oldValue = this.__v_raw.subtitle;
         this.__v_raw.subtitle = value;
         _tRS(this.__v_raw,"subtitle",oldValue,value);
      }
}
