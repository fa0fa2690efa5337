package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

// 通用 ticket 模型
open class Ticket(
  @JsonNotNull var id: String,
  @JsonNotNull var title: String,
  @JsonNotNull var subtitle: String,
  @JsonNotNull var venue: String,
  @JsonNotNull var showTime: Number,
  @JsonNotNull var date: String,
  @JsonNotNull var time: String,
  @JsonNotNull var cover: String,
  @JsonNotNull var category: String,
) : UTSReactiveObject() {
  /**
   * Gives the reactivity system a TicketReactiveObject wrapping this ticket, passing the readonly,
   * shallow and skip flags through unchanged.
   */
  override fun __v_create(
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
  ): UTSReactiveObject {
    return TicketReactiveObject(this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
  }
}
