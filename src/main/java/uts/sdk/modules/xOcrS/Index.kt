/*
 * Runs on-device ML Kit text recognition on an image file and reports the outcome through the
 * callbacks in XOcrOpts. xOcrPare first checks langs, then loads the file and picks a Chinese or
 * Japanese recognizer. It keeps only the text elements whose confidence reaches the threshold and
 * builds an XOcrResult from them. Errors become XOcrImpl codes whose messages come from XuiErrors.
 * complete runs after success, or with null after fail. vibrator is a separate helper that
 * vibrates the device.
 */
package uts.sdk.modules.xOcrS

import android.content.Context
import android.net.Uri
import android.os.Vibrator
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import java.io.File
import java.io.IOException

/**
 * XOcrImpl looks up errMsg here by numeric code.
 */
val XuiErrors : Map<Number, String> = Map<Number, String>(_uA(
    _uA(1001, "函数内部错误,参数langs:zh,ja,图片是否有问题，路径等"),
    _uA(1002, "未知错误，请查阅日志error日志了解详情"),
    _uA(1003, "图片读取为Null"),
    _uA(1004, "参数langs允许的值为:zh,ja")
))

/**
 * Returns true only when the device has a vibrator and the call did not throw. The duration is in
 * milliseconds and is truncated by toLong, so 250.7 becomes 250.
 */
fun vibrator(duriation : Number):Boolean {
    try {
        // 获取系统振动服务
        val vibrator = UTSAndroid.getAppContext()!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator;

        // 判断设备是否支持震动
        if (!vibrator.hasVibrator()) {
             return false;
        }
        // 振动指定时间
        vibrator.vibrate(duriation.toLong());
        return true
    } catch (error:Throwable) {
        console.error(error)
    }
    return false
}

fun xOcrPare(opts:XOcrOpts){
    // When the caller omits zhixingdu the threshold is 0.5, so an element with confidence 0.4 is
    // dropped.
    val zhixingdu = opts.zhixingdu ?: 0.5
	val langs = opts.langs
	// 检查语言参数是否合法
	if (opts.langs == "zh" || opts.langs == "ja") {
		try {
			// 将 UTS 路径转换为 Android 文件对象
			val imageFile = File(UTSAndroid.convert2AbsFullPath(opts.path))
			
			// 从文件创建 InputImage
			val image = InputImage.fromFilePath(UTSAndroid.getAppContext()!!, Uri.fromFile(imageFile))
			
			// 选择正确的识别器
			var recognizer = TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
			// The Chinese client is always built first, so it is closed here before being replaced
			// for Japanese.
			if (langs == "ja") {
				recognizer.close()
				recognizer = TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
			}

			// 处理图片
			recognizer.process(image)
				.addOnSuccessListener { mlResult ->
					var textPosition:UTSArray<String> = UTSArray<String>()
					var textResult:UTSArray<String> = UTSArray<String>()
					// 遍历识别结果
					for (block in mlResult.textBlocks.iterator()) {
						for (line in block.lines.iterator()) {
							var textLine = ""
							for (element in line.elements.iterator()) {
								if (element.confidence >= zhixingdu) {
									// Each kept element becomes a JSON string holding its box as
									// left, top, width, height plus its text.
									textPosition.push(JSON.stringify(_uO(
										"boundingBox" to _uA(element.boundingBox!!.left,element.boundingBox!!.top,element.boundingBox!!.width(),element.boundingBox!!.height()),
										"text" to element.text
									)))
									// Kept elements are joined with no separator. A line whose
									// elements all fall below the threshold stays "" and is
									// skipped.
									textLine += element.text
								} 
							}
							if (textLine != "") {
								textResult.push(textLine)
							}
						}
					}
					// 返回识别结果
					val XOcrResultAll = XOcrResult(textPosition,textResult)
					// success and complete receive the same result object.
					opts.success?.invoke(XOcrResultAll)
					opts.complete?.invoke(XOcrResultAll)
				}
				.addOnFailureListener { e ->
					// 处理识别错误
					opts.fail?.invoke(XOcrImpl(1001))
					opts.complete?.invoke(null)
				}
				.addOnCompleteListener { recognizer.close() }
		} catch (e: IOException) {
			// An IOException while reading the file reports 1002 instead of 1001.
			console.error("X-OCR Error:", e)
			opts.fail?.invoke(XOcrImpl(1002))
			opts.complete?.invoke(null)
		}
	} else {
		opts.fail?.invoke(XOcrImpl(1004))
		opts.complete?.invoke(null)
	}
}
