package uni.UNI1E0128A

/**
 * How a record's price reads: the price in its own currency first; for a foreign currency the
 * approximate CNY amount second ("约 ¥300"), or first when the record has only that.
 */
fun resolveExperiencePrice(exp: DbExperience): ExperiencePriceMeta {
    val currency = if (exp.currency.trim() == "") "CNY" else exp.currency.trim().uppercase()
    val price = exp.price
    val originalText = if (price != null) formatCurrencyText(price, currency) else ""
    val cnyAmount = if (currency == "CNY") (exp.priceCny ?: price) else exp.priceCny
    val cnyText = if (currency != "CNY" && exp.priceCny != null) "约 " + formatCurrencyText(exp.priceCny!!, "CNY") else ""
    val primaryText = if (originalText != "") originalText else cnyText
    val secondaryText = if (originalText != "") cnyText else ""
    return ExperiencePriceMeta(currency = currency, originalAmount = price, cnyAmount = cnyAmount, originalText = originalText, cnyText = cnyText, primaryText = primaryText, secondaryText = secondaryText, compactText = primaryText, hasPrice = primaryText != "")
}

/** A record's notes as they are shown: the stored text, trimmed. */
fun resolveExperienceNotes(exp: DbExperience): ExperienceNotesMeta {
    val raw = exp.notes ?: ""
    return ExperienceNotesMeta(rawText = raw, content = raw.trim())
}

/**
 * A seat text read into floor, row and seat where it names them ("2楼 5排 12号": floor "2楼", row
 * "5排", seat "12号"); a part it does not name is "-". The display text is the text as typed.
 */
fun parseExperienceSeat(seat: String?): ExperienceSeatMeta {
    val raw = (seat ?: "").trim()
    val floor = Regex("([^\\s排号座]+?[楼层])").find(raw)?.value ?: "-"
    val row = Regex("(\\d+|[一二三四五六七八九十]+)\\s*排").find(raw)?.value?.replace(" ", "") ?: "-"
    val number = Regex("(\\d+)\\s*[号座]").find(raw)?.value?.replace(" ", "") ?: "-"
    return ExperienceSeatMeta(rawText = raw, floor = floor, row = row, seat = number, displayText = raw, hasStructured = row != "-" || number != "-")
}
