package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// AI 识别出的票据字段
open class TicketAiFields(
  @JsonNotNull var title: String,
  @JsonNotNull var venue: String,
  @JsonNotNull var date: String,
  @JsonNotNull var seat: String,
  @JsonNotNull var price: String,
) : UTSObject()
