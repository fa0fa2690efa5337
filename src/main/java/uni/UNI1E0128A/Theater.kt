package uni.UNI1E0128A

/** A stored theater row, as the venue search helper names it. */
typealias Theater = DbTheater
