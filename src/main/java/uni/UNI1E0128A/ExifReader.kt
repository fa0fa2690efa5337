/*
 * Reads a photo's EXIF block through ExifInterface and turns it into plain values: a normalized
 * date text, signed decimal coordinates, orientation, size and camera settings. openExif checks
 * and opens the file, and the private helpers parse the dates and the GPS rationals. getExif
 * builds the full ExifNormalized and reports a failure by rejecting its promise. readImportExif
 * keeps only the date and the place and returns an empty result on any error.
 */
package uni.UNI1E0128A

import android.graphics.BitmapFactory
import android.media.ExifInterface
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import java.io.FileInputStream

private fun openExif(path: String): ExifInterface {
    val file = resolveLocalFile(path)
    // A missing path or a directory fails here with a UTSError that names the path; getExif passes
    // that error on unchanged.
    if (!file.isFile) {
        throw UTSError("文件不存在: " + path)
    }
    // use closes the stream once newExifInterface returns or throws.
    return FileInputStream(file).use { ExifInterfaceCompat.newExifInterface(it) }
}

/** EXIF's "2025:03:14 18:02:00" as "2025-03-14 18:02:00"; null for anything else. */
private fun normalizeExifDateTime(value: String?): String? {
    // Accepts ':' or '-' between the date parts and a space or 'T' before the time; seconds are
    // optional and anything after the match is ignored.
    val match = Regex("^(\\d{4})[:-](\\d{2})[:-](\\d{2})[ T](\\d{2}):(\\d{2})(?::(\\d{2}))?").find(value?.trim() ?: "") ?: return null
    val g = match.groupValues
    // A year of 0000 is treated as no date.
    if (g[1] == "0000") {
        return null
    }
    // Without seconds the group is an empty string, so "2025:03:14 18:02" becomes "2025-03-14
    // 18:02:00".
    return g[1] + "-" + g[2] + "-" + g[3] + " " + g[4] + ":" + g[5] + ":" + (if (g[6] == "") "00" else g[6])
}

/** "39/1,54/1,151200/10000" with ref "S" or "W" as signed decimal degrees. */
private fun gpsDegrees(value: String?, ref: String?): Double? {
    // map is inline, so return null inside the lambda leaves gpsDegrees itself: one unreadable
    // part makes the whole value null.
    val parts = (value ?: return null).split(",").map { part ->
        val fraction = part.trim().split("/")
        val numerator = fraction[0].toDoubleOrNull() ?: return null
        // A part without a slash is read as a whole number over 1, and a zero denominator also
        // gives null.
        val denominator = if (fraction.size > 1) fraction[1].toDoubleOrNull() ?: return null else 1.0
        if (denominator == 0.0) return null
        numerator / denominator
    }
    if (parts.size != 3) {
        return null
    }
    // Example: 39/1, 54/1 and 151200/10000 give 39 + 54/60 + 15.12/3600 = 39 + 0.9 + 0.0042 =
    // 39.9042.
    val degrees = parts[0] + parts[1] / 60 + parts[2] / 3600
    return if (ref == "S" || ref == "W") -degrees else degrees
}

private fun exifLocation(exif: ExifInterface): ExifLocation? {
    // Read from the rational degrees, minutes and seconds: getLatLong's floats lose the sixth decimal.
    val lat = gpsDegrees(exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE), exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)) ?: return null
    val lng = gpsDegrees(exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE), exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)) ?: return null
    // NaN is the default for a photo without altitude and becomes null below.
    val alt = exif.getAltitude(Double.NaN)
    return ExifLocation(lat, lng, if (alt.isNaN()) null else alt)
}

/** A photo's EXIF as the file utilities page shows it: size, time taken, orientation, place, camera. */
fun getExif(path: String): UTSPromise<ExifNormalized> {
    return UTSPromise(fun(resolve, reject) {
        try {
            val exif = openExif(path)
            val warnings = UTSArray<ExifWarning>()
            var takenAtSource: String? = null
            var takenAt: String? = null
            // Original, then digitized, then the file's own date time; the first that normalizes
            // wins, and takenAtSource records its tag.
            for (tag in _uA(ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_DATETIME_DIGITIZED, ExifInterface.TAG_DATETIME)) {
                takenAt = normalizeExifDateTime(exif.getAttribute(tag))
                if (takenAt != null) {
                    takenAtSource = tag
                    break
                }
            }
            if (takenAt == null) {
                warnings.push(ExifWarning("missing_taken_at", "未找到拍摄时间"))
            }
            val offset = Regex("^([+-])(\\d{2}):(\\d{2})$").find(exif.getAttribute(ExifInterface.TAG_OFFSET_TIME_ORIGINAL) ?: "")
            // "+08:00" gives 480 minutes and "-05:30" gives -(5*60+30) = -330; any other form
            // leaves the offset null.
            val offsetMinutes: Number? = if (offset == null) null else (if (offset.groupValues[1] == "-") -1 else 1) * (offset.groupValues[2].toInt() * 60 + offset.groupValues[3].toInt())
            // With inJustDecodeBounds only the header is decoded, which fills size and MIME type
            // without loading pixels.
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            BitmapFactory.decodeFile(resolveLocalFile(path).absolutePath, bounds)
            // The EXIF tag wins when positive and the decoded bounds are the fallback; if neither
            // is positive the value is null.
            val width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0).takeIf { it > 0 } ?: bounds.outWidth.takeIf { it > 0 }
            val height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0).takeIf { it > 0 } ?: bounds.outHeight.takeIf { it > 0 }
            val rawOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            // Flip-vertical counts as 180, transpose as 90 and transverse as 270, while
            // flip-horizontal stays 0; all four set mirrored. An orientation of 0 gives no
            // orientation object.
            val rotation = when (rawOrientation) {
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
                else -> 0
            }
            val mirrored = rawOrientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL || rawOrientation == ExifInterface.ORIENTATION_FLIP_VERTICAL || rawOrientation == ExifInterface.ORIENTATION_TRANSPOSE || rawOrientation == ExifInterface.ORIENTATION_TRANSVERSE
            val make = exif.getAttribute(ExifInterface.TAG_MAKE)
            val model = exif.getAttribute(ExifInterface.TAG_MODEL)
            // -1 marks a missing tag and takeIf turns it into null; when all four are null,
            // shooting is left out.
            val iso = exif.getAttributeInt(ExifInterface.TAG_ISO_SPEED_RATINGS, -1).takeIf { it >= 0 }
            val fNumber = exif.getAttributeDouble(ExifInterface.TAG_F_NUMBER, -1.0).takeIf { it >= 0 }
            val exposure = exif.getAttributeDouble(ExifInterface.TAG_EXPOSURE_TIME, -1.0).takeIf { it >= 0 }
            val focal = exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, -1.0).takeIf { it >= 0 }
            resolve(ExifNormalized(
                sourceType = "file",
                mime = bounds.outMimeType,
                width = width,
                height = height,
                takenAt = takenAt,
                takenAtSource = takenAtSource,
                timezoneOffsetMinutes = offsetMinutes,
                orientation = if (rawOrientation > 0) ExifOrientation(rawOrientation, rotation, mirrored) else null,
                location = exifLocation(exif),
                camera = if (make != null || model != null) ExifCamera(make, model) else null,
                shooting = if (iso != null || fNumber != null || exposure != null || focal != null) ExifShooting(iso, fNumber, exposure, focal) else null,
                warnings = warnings
            ))
        } catch (e: Throwable) {
            // A UTSError such as the one from openExif keeps its own message; any other throwable
            // is wrapped with a read-failure message.
            reject(e as? UTSError ?: UTSError("读取 EXIF 失败: " + (e.message ?: "")))
        }
    })
}

/**
 * What the batch import reads from a photo's EXIF: when it was taken ("2025-03-14 18:02", empty
 * without a date) and where. An unreadable file gives an empty date and no place.
 */
fun readImportExif(path: String): ResolvedExifData {
    try {
        val exif = openExif(path)
        // The same tag order as getExif, written as an elvis chain.
        val taken = normalizeExifDateTime(exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL))
            ?: normalizeExifDateTime(exif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED))
            ?: normalizeExifDateTime(exif.getAttribute(ExifInterface.TAG_DATETIME))
        val location = exifLocation(exif)
        // A normalized date always has 19 characters, so substring(0, 16) only drops the seconds:
        // "2025-03-14 18:02:00" becomes "2025-03-14 18:02".
        return ResolvedExifData(taken?.substring(0, 16) ?: "", location?.lat, location?.lng)
    } catch (e: Throwable) {
        // Any failure, a missing file included, gives the empty date with no coordinates instead
        // of an exception.
        return ResolvedExifData("")
    }
}
