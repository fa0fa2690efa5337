// Stand-in for the tmx-ui city data (getCitys() and citys: the JSON text of the city list that
// x-picker-city offers, items {id, title, children}): the cities of the backend's theater catalogue,
// read from its GET /theaters/cities at the API base, one item per city; "[]" when it cannot
// be read.
package uni.UNI1E0128A

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

fun getCitys(): String {
    return try {
        val conn = URL(API_BASE + "/theaters/cities").openConnection() as HttpURLConnection
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        val text = conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        val out = JsonArray()
        for (item in JsonParser.parseString(text).asJsonArray) {
            val city = item.asJsonObject.get("city").asString
            out.add(JsonObject().apply { addProperty("id", city); addProperty("title", city) })
        }
        out.toString()
    } catch (e: Exception) {
        "[]"
    }
}

// Its JVM getter would clash with getCitys(), hence the other JVM name.
@get:JvmName("citysText")
val citys: String
    get() = getCitys()
