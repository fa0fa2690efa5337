/*
 * Declares the mutable properties an overlay must expose; lStyle is typed Any, so it accepts a
 * style value of any type.
 */
package uni.UNI1E0128A

open interface OverlayProps {
    var bgColor: String /* string */
    var zIndex: Number
    var lStyle: Any
    var lClass: String /* string; */
    var ariaRole: String /* string; */
    var ariaLabel: String /* string; */
    var visible: Boolean
    var preventScrollThrough: Boolean
    var duration: Number
}
