package uni.UNI1E0128A

/**
 * The fields an imported photo group starts its record with: title, date, a numeric price, mood and
 * rating, the shape of FormDataNumericPrice.
 */
typealias FormData__1 = FormDataNumericPrice
