/*
 * Holds an upcoming ticket's five required display strings; reactive access comes through a
 * wrapper built around this instance.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * 即将到来的票根
 */
open class UpcomingTicket (
	/**
	 * 票根 id
	 */
	@JsonNotNull
	open var id: String,
	/**
	 * 演出标题
	 */
	@JsonNotNull
	open var title: String,
	/**
	 * 场馆名
	 */
	@JsonNotNull
	open var venue: String,
	/**
	 * 日期
	 */
	@JsonNotNull
	open var date: String,
	/**
	 * 封面图
	 */
	@JsonNotNull
	open var cover: String
) : UTSReactiveObject() {
	/**
	 * Changes made through the returned wrapper are written back to this object.
	 */
	open override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return UpcomingTicketReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
