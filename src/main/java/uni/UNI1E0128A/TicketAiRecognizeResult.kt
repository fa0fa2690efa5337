package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

// AI 票据识别结果，raw 保存原始返回数据
open class TicketAiRecognizeResult(
  @JsonNotNull var status: String,
  @JsonNotNull var reason: String,
  @JsonNotNull var imagePath: String,
  @JsonNotNull var imageUrl: String,
  @JsonNotNull var platform: String,
  @JsonNotNull var suggestedTags: UTSArray<TicketAiSuggestedTag>,
  @JsonNotNull var bucket: OcrFieldCandidates,
  var raw: Any? = null,
) : UTSObject()
