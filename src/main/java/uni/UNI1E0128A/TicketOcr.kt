/*
 * Data flows in stages. recognizeImageText turns the plug-in's callbacks into a promise, and
 * ocrImagesWithCandidates runs it image by image and passes each image's lines to
 * extractTicketCandidates. collectOcrCandidates or mergeAiRecognitionBucket then fold the
 * per-image lists into one set of buckets. recognizeTicketByBestImage picks one image by a
 * weighted field score, uploads it once through a process-wide cache, and normalises the server's
 * reply into the same bucket shape. addCandidate is the single place where values are trimmed and
 * deduplicated, so a value found twice keeps only its highest confidence.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.jsNumberToString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.xOcrS.XOcrFail
import uts.sdk.modules.xOcrS.XOcrOpts
import uts.sdk.modules.xOcrS.XOcrResult
import uts.sdk.modules.xOcrS.xOcrPare

// On-device recognition of ticket photos (the xOcrS plug-in) and the reading of the ticket's
// fields from its lines: candidates for title, date, venue, seat and price, each with a confidence
// from 0 to 100 given by the rule that found it.

/**
 * The lines the on-device recognizer reads in the image. A failure rejects with a UTSError whose
 * message names the cause (an unreadable file, an unsupported language, or the recognition).
 */
fun recognizeImageText(path: String): UTSPromise<XOcrResult> {
    // Wraps the callback-based plug-in call so callers can await it; the reject message keeps the
    // plug-in's code and text after the cause, as in "recognition failed (<code>): <errMsg>".
    return UTSPromise(fun(resolve, reject) {
        xOcrPare(XOcrOpts(path = path, langs = "zh", success = fun(res: XOcrResult) {
            resolve(res)
        }, fail = fun(err: XOcrFail) {
            val cause = when (err.errCode.toInt()) {
                1002, 1003 -> "image file unreadable"
                1004 -> "unsupported lang"
                else -> "recognition failed"
            }
            reject(UTSError(cause + " (" + err.errCode.toString() + "): " + err.errMsg))
        }))
    })
}

/**
 * Matches text inside 《》 of 1 to 40 characters with no nested brackets; "《茶馆》" yields 茶馆.
 */
private val TITLE_QUOTED = Regex("《([^《》]{1,40})》")
/**
 * Needs the whole line to be a label, a half- or full-width colon, and 2 to 40 characters after
 * it.
 */
private val TITLE_LABELED = Regex("^(?:剧目|演出名称|节目名称|项目名称|演出|节目|Title)[:：]\\s*(.{2,40})$", RegexOption.IGNORE_CASE)
/**
 * The year must start with 20. The separators may be -, ., / or 年 and 月, so both "2025年3月14日" and
 * "2025.03.14" match; month and day ranges are checked afterwards.
 */
private val DATE = Regex("(20\\d{2})\\s*[-./年]\\s*(\\d{1,2})\\s*[-./月]\\s*(\\d{1,2})\\s*日?")
private val TIME = Regex("(\\d{1,2})[:：](\\d{2})")
/**
 * Accepts a label, an optional colon, and an optional ¥, ￥ or Y, then up to 6 digits with at most
 * 2 decimals.
 */
private val PRICE_LABELED = Regex("(?:票价|价格|金额|实付|售价|票面价|Price)[:：]?\\s*[¥￥Y]?\\s*(\\d{1,6}(?:\\.\\d{1,2})?)", RegexOption.IGNORE_CASE)
private val PRICE_SYMBOL = Regex("[¥￥]\\s*(\\d{1,6}(?:\\.\\d{1,2})?)")
private val PRICE_YUAN = Regex("(\\d{1,6}(?:\\.\\d{1,2})?)\\s*元")
/**
 * Group 1 is an optional floor ("1楼") and area ("A区"), and groups 2 and 3 are the row and seat
 * numbers. "1楼 A区 5排12号" gives "1楼 A区", 5 and 12.
 */
private val SEAT_ROW = Regex("((?:[0-9一二三四五六七八九十]+\\s*[楼层])?\\s*(?:[A-Za-z0-9\\u4e00-\\u9fa5]{1,6}区)?)\\s*(\\d{1,3})\\s*排\\s*(\\d{1,3})\\s*[号座]")
private val SEAT_LABELED = Regex("^(?:座位号|座位|Seat)[:：]\\s*(.{1,20})$", RegexOption.IGNORE_CASE)
private val VENUE_LABELED = Regex("^(?:演出地点|演出场馆|场馆|地点|Venue)[:：]\\s*(.{2,40})$", RegexOption.IGNORE_CASE)
/**
 * Takes a run of up to 30 name characters that ends in a venue word, such as "上海大剧院".
 */
private val VENUE_SUFFIX = Regex("([\\u4e00-\\u9fa5A-Za-z0-9·]{2,30}(?:大剧院|剧院|剧场|音乐厅|体育馆|体育场|艺术中心|文化中心|演艺中心|Theatre|Theater|Hall|Arena))")

private fun pad2(value: Int): String = if (value < 10) "0$value" else value.toString()

/** Adds the candidate, or raises the confidence of the one with the same value. */
private fun addCandidate(list: UTSArray<OcrCandidate>, value: String, confidence: Number, original: String) {
    // Values are compared after trimming, so " 茶馆" and "茶馆" count as one; blank values are
    // dropped.
    val text = value.trim()
    if (text == "") {
        return
    }
    val same = list.find(fun(item: OcrCandidate): Boolean {
        return item.value == text
    })
    if (same == null) {
        list.push(OcrCandidate(text, confidence, original))
    } else if (same.confidence.toDouble() < confidence.toDouble()) {
        same.confidence = confidence
        same.original = original
    }
}

private fun sortByConfidence(list: UTSArray<OcrCandidate>) {
    list.sortWith(compareByDescending<OcrCandidate> { it.confidence.toDouble() })
}

/**
 * The ticket's fields read from its lines. Dates become "2025-03-14 19:30" (or "2025-03-14"
 * without a time), prices a plain amount ("380"), seats "1楼 5排12号".
 */
fun extractTicketCandidates(imagePath: String, lines: UTSArray<String>): OcrCandidateSet {
    // Each line can add to several buckets, since every rule below is checked for every non-blank
    // line.
    val title = UTSArray<OcrCandidate>()
    val date = UTSArray<OcrCandidate>()
    val venue = UTSArray<OcrCandidate>()
    val seat = UTSArray<OcrCandidate>()
    val price = UTSArray<OcrCandidate>()
    for (raw in lines) {
        val line = raw.trim()
        if (line == "") {
            continue
        }
        // Every 《》 title on a line becomes a candidate at 90.
        for (m in TITLE_QUOTED.findAll(line)) {
            addCandidate(title, m.groupValues[1], 90, line)
        }
        // The brackets are stripped, so a labelled title equal to a quoted one merges with it and
        // keeps the 90.
        TITLE_LABELED.find(line)?.let { addCandidate(title, it.groupValues[1].replace("《", "").replace("》", ""), 85, line) }
        for (m in DATE.findAll(line)) {
            // Example: "2025年3月14日 19:30" gives 2025-03-14. The time is searched only after the
            // date's end, giving "2025-03-14 19:30" at 90; without a time it gives "2025-03-14" at
            // 80. Month 13 or day 0 is skipped.
            val month = m.groupValues[2].toInt()
            val day = m.groupValues[3].toInt()
            if (month < 1 || month > 12 || day < 1 || day > 31) {
                continue
            }
            val day0 = m.groupValues[1] + "-" + pad2(month) + "-" + pad2(day)
            val time = TIME.find(line, m.range.last + 1)
            // -1 stands in when no time follows, and it fails the range check, which sends the
            // code to the date-only branch.
            val hour = time?.groupValues?.get(1)?.toInt() ?: -1
            val minute = time?.groupValues?.get(2)?.toInt() ?: -1
            // A time such as 25:10 fails here, and the line then yields the date alone at 80.
            if (hour in 0..23 && minute in 0..59) {
                addCandidate(date, day0 + " " + pad2(hour) + ":" + pad2(minute), 90, line)
            } else {
                addCandidate(date, day0, 80, line)
            }
        }
        // Each line gives at most one price, with labelled (90) before symbol (80) before 元 (75).
        // "票价：¥380.00" parses to 380.0 and jsNumberToString makes it "380".
        val labeledPrice = PRICE_LABELED.find(line)
        if (labeledPrice != null) {
            addCandidate(price, jsNumberToString(labeledPrice.groupValues[1].toDouble()), 90, line)
        } else {
            val symbolPrice = PRICE_SYMBOL.find(line)
            if (symbolPrice != null) {
                addCandidate(price, jsNumberToString(symbolPrice.groupValues[1].toDouble()), 80, line)
            } else {
                PRICE_YUAN.find(line)?.let { addCandidate(price, jsNumberToString(it.groupValues[1].toDouble()), 75, line) }
            }
        }
        val seatRow = SEAT_ROW.find(line)
        if (seatRow != null) {
            val area = seatRow.groupValues[1].trim()
            // A blank area yields just "5排12号"; SEAT_LABELED is tried only when no row and seat
            // pattern is found.
            addCandidate(seat, (if (area != "") "$area " else "") + seatRow.groupValues[2] + "排" + seatRow.groupValues[3] + "号", 85, line)
        } else {
            SEAT_LABELED.find(line)?.let { addCandidate(seat, it.groupValues[1], 80, line) }
        }
        // A labelled venue (85) excludes the suffix rule (75) on the same line.
        val labeledVenue = VENUE_LABELED.find(line)
        if (labeledVenue != null) {
            addCandidate(venue, labeledVenue.groupValues[1], 85, line)
        } else {
            VENUE_SUFFIX.find(line)?.let { addCandidate(venue, it.groupValues[1], 75, line) }
        }
    }
    // Each bucket ends up sorted by confidence, highest first.
    for (list in _uA(title, date, venue, seat, price)) {
        sortByConfidence(list)
    }
    return OcrCandidateSet(imagePath, lines, title, date, venue, seat, price)
}

/**
 * Recognises each image in turn and reads its ticket fields. An image that fails keeps its error
 * in its own result; only when every image fails does the whole call reject, with the first error.
 */
fun ocrImagesWithCandidates(paths: UTSArray<String>): UTSPromise<UTSArray<OcrBatchItemResult>> {
    // Images are processed one after another, and there is one result per path in input order.
    return wrapUTSPromise(suspend {
        val results = UTSArray<OcrBatchItemResult>()
        var firstError: Throwable? = null
        for (path in paths) {
            try {
                val recognized = await(recognizeImageText(path))
                results.push(OcrBatchItemResult(path, "success", "", extractTicketCandidates(path, recognized.text)))
            } catch (e: Throwable) {
                if (firstError == null) {
                    firstError = e
                }
                results.push(OcrBatchItemResult(path, "failed", e.message ?: "识别失败", null))
            }
        }
        val failure = firstError
        // Rejects only when at least one error occurred and no image succeeded; an empty paths
        // list resolves with an empty array, and a partial failure resolves.
        if (failure != null && results.every(fun(item: OcrBatchItemResult): Boolean { return item.status != "success" })) {
            throw failure
        }
        results
    })
}

/** Every image's candidates in one bucket; a value found more than once keeps its best confidence. */
fun collectOcrCandidates(results: UTSArray<OcrBatchItemResult>): OcrFieldCandidates {
    val bucket = OcrFieldCandidates(_uA(), _uA(), _uA(), _uA(), _uA())
    for (result in results) {
        // Failed images have no candidate set and add nothing.
        val set = result.candidateSet ?: continue
        mergeAiRecognitionBucket(bucket, OcrFieldCandidates(set.titleCandidates, set.venueCandidates, set.dateCandidates, set.seatCandidates, set.priceCandidates))
    }
    return bucket
}

/** The candidate with the highest confidence, if it reaches minScore. */
fun pickBestCandidate(candidates: UTSArray<OcrCandidate>, minScore: Number): OcrCandidate? {
    // A strict > keeps the first of several equal confidences.
    var best: OcrCandidate? = null
    for (item in candidates) {
        if (best == null || item.confidence.toDouble() > best.confidence.toDouble()) {
            best = item
        }
    }
    // Returns null for an empty list or a weak best; with best 75 and minScore 80 the result is
    // null.
    return if (best != null && best.confidence.toDouble() >= minScore.toDouble()) best else null
}

/** Adds the second bucket's candidates to the first, field by field, best first. */
fun mergeAiRecognitionBucket(target: OcrFieldCandidates, ai: OcrFieldCandidates) {
    val pairs = _uA(_uA(target.title, ai.title), _uA(target.venue, ai.venue), _uA(target.date, ai.date), _uA(target.seat, ai.seat), _uA(target.price, ai.price))
    for (pair in pairs) {
        // addCandidate merges equal values, keeping the higher confidence, and the re-sort
        // restores best-first order after the additions.
        for (item in pair[1]) {
            addCandidate(pair[0], item.value, item.confidence, item.original)
        }
        sortByConfidence(pair[0])
    }
}

/**
 * Lives for the whole process, is matched on the exact path string and is never emptied here, so
 * each local image is uploaded at most once per run.
 */
private val ticketAiUploadCache = UTSArray<TicketAiUploadCacheItem>()

/** The image as the server can fetch it: a remote URL as it is, a local file uploaded once. */
private suspend fun uploadTicketAiImage(imagePath: String, ocrText: String): TicketAiUploadImage {
    // A remote URL is passed through with an empty assetId and is never cached.
    if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
        return TicketAiUploadImage(imagePath, "")
    }
    val cached = ticketAiUploadCache.find(fun(item: TicketAiUploadCacheItem): Boolean {
        return item.imagePath == imagePath
    })
    if (cached != null) {
        return TicketAiUploadImage(cached.imageUrl, cached.assetId)
    }
    // Hashes the file and asks for an upload token, then uploads; only a finished upload is
    // cached, so a failed one is tried again next time.
    val hash = await(getFileSha256Binary(imagePath))
    val token = await(requestAssetUploadToken("EXPERIENCE_PHOTO", hash.hash, hash.size, null, ocrText))
    val url = await(uploadAssetFile(resolveLocalFile(imagePath).absolutePath, token))
    ticketAiUploadCache.push(TicketAiUploadCacheItem(imagePath, url, token.assetId))
    return TicketAiUploadImage(url, token.assetId)
}

/**
 * Entries may be plain strings (confidence 80, original equal to the value) or objects with value,
 * confidence and original; any other entry is skipped.
 */
private fun readAiCandidates(value: Any?): UTSArray<OcrCandidate> {
    val list = UTSArray<OcrCandidate>()
    for (entry in toArrayOrEmpty<Any?>(value)) {
        if (entry is String) {
            addCandidate(list, entry, 80, entry)
            continue
        }
        val item = toJsonObjectOrNull(entry) ?: continue
        val text = readString(item, "value")
        addCandidate(list, text, readNullableNumber(item, "confidence") ?: 80, readNullableString(item, "original") ?: text)
    }
    return list
}

private fun emptyAiResult(status: String, reason: String, imagePath: String, imageUrl: String): TicketAiRecognizeResult {
    // Gives an empty tag list and five empty buckets, so callers can merge the result without null
    // checks.
    return TicketAiRecognizeResult(status, reason, imagePath, imageUrl, "", _uA(), OcrFieldCandidates(_uA(), _uA(), _uA(), _uA(), _uA()))
}

/**
 * The server's reading of the image that promises most (the one whose on-device text gave the most
 * fields; the first on a tie), with that image's text. Never rejects: a failure comes back as
 * status "failed" with its reason, so the on-device fields still count.
 */
fun recognizeTicketByBestImage(paths: UTSArray<String>, results: UTSArray<OcrBatchItemResult>, useAi: Boolean): UTSPromise<TicketAiRecognizeResult> {
    return wrapUTSPromise(suspend w@{
        var best: TicketAiTarget? = null
        for (path in paths) {
            val ocr = results.find(fun(item: OcrBatchItemResult): Boolean {
                return item.imagePath == path
            })
            val set = ocr?.candidateSet
            // Weights title and date 3, price and venue 2, and seat 1. One title, one date and one
            // price score 3+3+2 = 8; an image without results scores 0 yet is still chosen when it
            // is the only image or every image scores 0.
            val score = if (set == null) 0 else (set.titleCandidates.length.toInt() * 3 + set.dateCandidates.length.toInt() * 3 + set.priceCandidates.length.toInt() * 2 + set.venueCandidates.length.toInt() * 2 + set.seatCandidates.length.toInt())
            if (best == null || score > best.score.toInt()) {
                best = TicketAiTarget(path, ocr, score, score > 0)
            }
        }
        // No paths at all gives "skipped" with "no_image".
        val target = best ?: return@w emptyAiResult("skipped", "no_image", "", "")
        if (!useAi) {
            return@w emptyAiResult("skipped", "ai_disabled", target.imagePath, "")
        }
        // An image with no text sends null as the OCR hint instead of an empty string.
        val ocrText = target.ocrResult?.candidateSet?.rawTexts?.join("\n") ?: ""
        var imageUrl = ""
        // imageUrl is declared outside try, so a failure after the upload still reports the
        // uploaded URL.
        try {
            imageUrl = uploadTicketAiImage(target.imagePath, ocrText).imageUrl
            // A missing or non-object reply becomes an empty object, which leads to the "failed"
            // status below.
            val data = toJsonObjectOrNull(await(recognizeTicketByAi(imageUrl, if (ocrText == "") null else ocrText))) ?: _uO()
            val bucket = toJsonObjectOrNull(data["bucket"]) ?: _uO()
            val tags = UTSArray<TicketAiSuggestedTag>()
            for (entry in toArrayOrEmpty<Any?>(data["suggestedTags"])) {
                val tag = toJsonObjectOrNull(entry)
                // A tag given as a plain string gets an empty id; entries without a name are
                // skipped.
                val name = if (entry is String) entry else if (tag != null) readString(tag, "name") else ""
                if (name != "") {
                    tags.push(TicketAiSuggestedTag(if (tag != null) readString(tag, "id") else "", name))
                }
            }
            val status = readString(data, "status")
            return@w TicketAiRecognizeResult(
                if (status == "") "failed" else status,
                readString(data, "reason"),
                target.imagePath,
                imageUrl,
                readString(data, "platform"),
                tags,
                OcrFieldCandidates(readAiCandidates(bucket["title"]), readAiCandidates(bucket["venue"]), readAiCandidates(bucket["date"]), readAiCandidates(bucket["seat"]), readAiCandidates(bucket["price"])),
                data
            )
        } catch (e: Throwable) {
            // Every failure, including a failed upload, ends here as "failed" with the normalised
            // message, so the promise resolves even when the server call fails.
            return@w emptyAiResult("failed", normalizeApiError(e, 0).message, target.imagePath, imageUrl)
        }
    })
}
