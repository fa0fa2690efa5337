package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.wrapUTSPromise

/** The picked path and the local file the readers open for it. */
fun prepareImportPath(path: String): PreparedImportPath {
    return PreparedImportPath(path, resolveLocalFile(path).absolutePath)
}

/**
 * What the batch import learns of each photo, in the order given: the title, show date and price
 * read from the picture's text (a photographed ticket), else the date it was taken (EXIF), and where
 * (EXIF GPS). dateSource says where the date came from: "ocr", "exif" or "none". A photo whose text
 * cannot be read is analysed from its EXIF alone.
 */
fun analyzeImportPhotos(paths: UTSArray<String>): UTSPromise<UTSArray<ImportPhotoAnalysis>> {
    return wrapUTSPromise(suspend {
        val results = UTSArray<ImportPhotoAnalysis>()
        for (path in paths) {
            val prepared = prepareImportPath(path)
            val exif = readImportExif(prepared.accessiblePath)
            var lines = UTSArray<String>()
            try {
                lines = await(recognizeImageText(prepared.accessiblePath)).text
            } catch (e: Throwable) {
                // Text is optional; the photo keeps its EXIF.
            }
            val set = extractTicketCandidates(prepared.originalPath, lines)
            val ocrDate = pickBestCandidate(set.dateCandidates, 55)?.value ?: ""
            val price = pickBestCandidate(set.priceCandidates, 55)?.value
            results.push(ImportPhotoAnalysis(
                path = prepared.originalPath,
                title = pickBestCandidate(set.titleCandidates, 60)?.value ?: "",
                dateText = if (ocrDate != "") ocrDate else exif.dateText,
                price = if (price != null) parseNumber(price) else null,
                ocrText = if (lines.length > 0) lines.join("\n") else null,
                dateSource = if (ocrDate != "") "ocr" else if (exif.dateText != "") "exif" else "none",
                latitude = exif.latitude,
                longitude = exif.longitude
            ))
        }
        results
    })
}
