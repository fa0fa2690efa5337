package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * Holds two refs and three actions and forwards them unchanged to runLambda86 on each call.
 */
internal class GenPagesContentEditLambda86(private val firstRef: Ref<*>, private val secondRef: Ref<*>, private val firstAction: Function0<Any?>, private val secondAction: Function0<Any?>, private val thirdAction: Function0<Any?>): Function0<Any?> {
    override fun invoke(): Any? {
        return GenPagesContentEdit.runLambda86(firstRef, secondRef, firstAction, secondAction, thirdAction)
    }
}
