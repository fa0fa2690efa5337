// Stand-in for the uni-app X runtime (io.dcloud.uniapp.runtime): the keyframes and options that
// UniElement.animate takes.
package io.dcloud.uniapp.runtime

open class UniAnimationKeyframe(
    open var opacity: Number? = null,
    open var transform: String? = null
) {
    override fun toString(): String = listOfNotNull(opacity?.let { "opacity $it" }, transform).joinToString(" ")
}

open class UniAnimationOption(
    open var duration: Number = 0,
    open var fill: String? = null
)
