/*
 * Plain result record pairing a hash string with a size number and the algorithm name; the
 * constructor stores the three values as given.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject
import io.dcloud.uts.number

open class HashResult: UTSObject {
    @JsonNotNull
    open var hash: String;
    @JsonNotNull
    open var size: number;
    @JsonNotNull
    open var algorithm: String;
    @Suppress("USELESS_CAST")
    constructor(hash: String, size: number, algorithm: String) : super() {
        this.hash = hash;
        this.size = size;
        this.algorithm = algorithm;
    }
}
