package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/** What a calendar subscription includes for one membership level (no page reads its fields). */
open class IcsRuleSummary : UTSObject()
