/*
 * Pairs a hash string with a size number; both fields are marked JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * SHA-256 hash together with a size.
 */
open class Sha256Result : UTSObject {
  @JsonNotNull
  open var hash: String;
  @JsonNotNull
  open var size: Number;
  constructor(hash: String, size: Number) : super() {
    this.hash = hash;
    this.size = size;
  }
}
