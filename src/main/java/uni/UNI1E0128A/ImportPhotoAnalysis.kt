/*
 * Carries the analysis of one imported photo: its path, title, date text and the source of that
 * date, plus an optional price, recognised text and coordinates.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ImportPhotoAnalysis: UTSObject {
    @JsonNotNull
    open var path: String
    @JsonNotNull
    open var title: String
    @JsonNotNull
    open var dateText: String
    open var price: Number?
    open var ocrText: String?
    @JsonNotNull
    open var dateSource: String
    open var latitude: Number?
    open var longitude: Number?
    constructor(path: String, title: String, dateText: String, price: Number? = null, ocrText: String? = null, dateSource: String, latitude: Number? = null, longitude: Number? = null) : super() {
        this.path = path
        this.title = title
        this.dateText = dateText
        this.price = price
        this.ocrText = ocrText
        this.dateSource = dateSource
        this.latitude = latitude
        this.longitude = longitude
    }
}
