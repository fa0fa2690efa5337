/*
 * Mirrors the KeywordItem wrapper for the four LegendItem properties. Reads go to _tRG with the
 * raw object, the property name, the raw value and the flags. A write reaches the raw object only
 * after __v_canSet allows it, and is then followed by _tRS with the old and new values.
 * LegendItem.__v_create builds this wrapper around the item itself.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class LegendItemReactiveObject(
  __v_raw: LegendItem,
  __v_isReadonly: Boolean,
  __v_isShallow: Boolean,
  __v_skip: Boolean
) : LegendItem(__v_raw.key, __v_raw.kind, __v_raw.label, __v_raw.color), IUTSReactive<LegendItem> {
  override var __v_raw: LegendItem
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  /**
   * The init block overwrites this initial false with the constructor argument, so the default
   * never survives construction.
   */
  override var __v_skip: Boolean = false
  init {
      this.__v_raw = __v_raw;
      this.__v_isReadonly = __v_isReadonly;
      this.__v_isShallow = __v_isShallow;
      this.__v_skip = __v_skip;
  }
  /**
   * Keeps the raw item and changes only the flags, for example to make a readonly view of the same
   * LegendItem.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LegendItemReactiveObject {
      return LegendItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
  }
  override var key: String
      get() {
         return _tRG(__v_raw, "key", __v_raw.key, __v_isReadonly, __v_isShallow);
      }
      set(value) {
         if (!__v_canSet("key")) {
             return
         }
         // Captured before the write, because after it the raw field already holds the new value.
         val oldValue = this.__v_raw.key;
         this.__v_raw.key = value;
         _tRS(this.__v_raw,"key",oldValue,value);
      }
  override var kind: String
      get() {
         return _tRG(__v_raw, "kind", __v_raw.kind, __v_isReadonly, __v_isShallow);
      }
      set(value) {
         if (!__v_canSet("kind")) {
             return
         }
         val oldValue = this.__v_raw.kind;
         this.__v_raw.kind = value;
         _tRS(this.__v_raw,"kind",oldValue,value);
      }
  override var label: String
      get() {
         return _tRG(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow);
      }
      set(value) {
         if (!__v_canSet("label")) {
             return
         }
         val oldValue = this.__v_raw.label;
         this.__v_raw.label = value;
         _tRS(this.__v_raw,"label",oldValue,value);
      }
  override var color: String
      get() {
         return _tRG(__v_raw, "color", __v_raw.color, __v_isReadonly, __v_isShallow);
      }
      set(value) {
         if (!__v_canSet("color")) {
             return
         }
         val oldValue = this.__v_raw.color;
         this.__v_raw.color = value;
         _tRS(this.__v_raw,"color",oldValue,value);
      }
}
