package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * Wraps a one-argument String callback around GenPagesTagIndex.tagGroupLambda, carrying the
 * transform and six Refs fixed at construction.
 */
class GenPagesTagIndexExternalSyntheticLambda3 : Function1<String, Any?> {

    private val `$transform`:(Any?)->Any?
    private val `$first`:Ref<Any?>
    private val `$second`:Ref<Any?>
    private val `$third`:Ref<Any?>
    private val `$fourth`:Ref<Any?>
    private val `$fifth`:Ref<Any?>
    private val `$sixth`:Ref<Any?>

    val transform:(Any?)->Any?
        get() {
            return this.`$transform`
        }
    val first:Ref<Any?>
        get() {
            return this.`$first`
        }
    val second:Ref<Any?>
        get() {
            return this.`$second`
        }
    val third:Ref<Any?>
        get() {
            return this.`$third`
        }
    val fourth:Ref<Any?>
        get() {
            return this.`$fourth`
        }
    val fifth:Ref<Any?>
        get() {
            return this.`$fifth`
        }
    val sixth:Ref<Any?>
        get() {
            return this.`$sixth`
        }

    constructor(transform:(Any?)->Any?, first:Ref<Any?>, second:Ref<Any?>, third:Ref<Any?>, fourth:Ref<Any?>, fifth:Ref<Any?>, sixth:Ref<Any?>){
        this.`$transform` = transform
        this.`$first` = first
        this.`$second` = second
        this.`$third` = third
        this.`$fourth` = fourth
        this.`$fifth` = fifth
        this.`$sixth` = sixth
    }

    /**
     * Passes the Ref objects themselves, not values read at construction, followed by the String
     * argument last.
     */
    override fun invoke(p0:String):Any? {
        return GenPagesTagIndex.`tagGroupLambda`(transform, first, second, third, fourth, fifth, sixth, p0)
    }
}
