/*
 * Holds one ticket's display fields, each marked @JsonNotNull, and supplies the reactive proxy
 * used when this object is made reactive.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

// 通用 ticket 模型
open class Ticket(
  @JsonNotNull open var id: String,
  @JsonNotNull open var title: String,
  @JsonNotNull open var subtitle: String,
  @JsonNotNull open var venue: String,
  @JsonNotNull open var showTime: Number,
  @JsonNotNull open var date: String,
  @JsonNotNull open var time: String,
  @JsonNotNull open var cover: String,
  @JsonNotNull open var category: String,
) : UTSReactiveObject() {
  /**
   * Passes this instance and the readonly, shallow and skip flags unchanged to a new
   * TicketReactiveObject.
   */
  override fun __v_create(
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
  ): UTSReactiveObject {
    return TicketReactiveObject(this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
  }
}
