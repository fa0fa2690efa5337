/*
 * Declares four mutable properties that an implementing props object must expose.
 */
package uni.UNI1E0128A

interface LSvpProps {
    var src: String
    var web: Boolean
    var inherit: Boolean
    var color: String
}
