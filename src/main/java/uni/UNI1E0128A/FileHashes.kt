package uni.UNI1E0128A

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import java.io.File
import java.security.MessageDigest

/** The local file an app path names ("file://...", an absolute path, or one under the app's files). */
fun resolveLocalFile(path: String): File {
    return File(UTSAndroid.convert2AbsFullPath(path))
}

private fun digestFile(path: String, algorithm: String): Pair<String, Number> {
    val file = resolveLocalFile(path)
    if (!file.isFile) {
        throw UTSError("文件不存在: " + path)
    }
    val digest = MessageDigest.getInstance(algorithm)
    file.inputStream().use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) {
                break
            }
            digest.update(buffer, 0, n)
        }
    }
    return digest.digest().joinToString("") { "%02x".format(it) } to file.length()
}

/** The file's MD5 as lowercase hex; rejects with a UTSError when it cannot be read. */
fun getFileMd5(path: String): UTSPromise<HashResult> {
    return UTSPromise(fun(resolve, reject) {
        try {
            val (hash, size) = digestFile(path, "MD5")
            resolve(HashResult(hash, size, "md5"))
        } catch (e: Throwable) {
            reject(e as? UTSError ?: UTSError(e.message ?: "读取文件失败"))
        }
    })
}

/** The file's SHA-1 as lowercase hex; rejects with a UTSError when it cannot be read. */
fun getFileSha1(path: String): UTSPromise<HashResult> {
    return UTSPromise(fun(resolve, reject) {
        try {
            val (hash, size) = digestFile(path, "SHA-1")
            resolve(HashResult(hash, size, "sha1"))
        } catch (e: Throwable) {
            reject(e as? UTSError ?: UTSError(e.message ?: "读取文件失败"))
        }
    })
}

/** The SHA-256 of the file's bytes with its size; rejects with the reason as a string. */
fun getFileSha256Binary(path: String): UTSPromise<Sha256Result> {
    return UTSPromise(fun(resolve, reject) {
        try {
            val (hash, size) = digestFile(path, "SHA-256")
            resolve(Sha256Result(hash, size))
        } catch (e: Throwable) {
            reject(e.message ?: "读取文件失败")
        }
    })
}
