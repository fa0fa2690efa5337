// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): JSON with JavaScript's shapes. Objects
// parse to UTSJSONObject, arrays to UTSArray, numbers to whole or fractional Number; parse<T> binds
// the app's typed classes field by field, and stringify writes their fields.
package io.dcloud.uts

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.stream.JsonWriter
import java.io.StringWriter
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Parses text with Gson into UTSJSONObject and UTSArray trees, binds those to typed classes by
 * reflection, and writes values back out through a JsonWriter. Unlike JavaScript's JSON.parse,
 * which throws a SyntaxError, parse and parseAs return null on bad text. Gson's lenient parser
 * also accepts input JavaScript rejects, such as single-quoted strings or unquoted keys. For a
 * bare function or Unit, stringify gives the text null where JavaScript gives undefined. An Array
 * that contains itself is not caught as circular, so it recurses until the stack overflows rather
 * than throwing a TypeError.
 */
object JSON {
    val cacheParseGson: Gson = com.google.gson.GsonBuilder()
        .registerTypeAdapter(UTSJSONObject::class.java, com.google.gson.JsonDeserializer { json, _, _ -> fromElement(json) as? UTSJSONObject ?: UTSJSONObject() })
        .create()

    fun stringify(value: Any?): String {
        val out = StringWriter()
        val writer = JsonWriter(out)
        writer.serializeNulls = true
        write(writer, value, java.util.IdentityHashMap())
        return out.toString()
    }

    fun parse(text: String): Any? = try {
        fromElement(JsonParser.parseString(text))
    } catch (e: Exception) {
        null
    }

    @JvmName("parseTyped")
    inline fun <reified T> parse(text: String): T? = parseAs(text, object : com.google.gson.reflect.TypeToken<T>() {}.type) as T?

    inline fun <reified T> parseType(text: String): T? = parse<T>(text)

    inline fun <reified T> parseArray(text: String): UTSArray<T>? = parse<UTSArray<T>>(text)

    fun parseObject(text: String): UTSJSONObject? = parse(text) as? UTSJSONObject

    fun parseAs(text: String, type: Type): Any? = try {
        convert(fromElement(JsonParser.parseString(text)), type)
    } catch (e: Exception) {
        null
    }

    /** A value as plain JSON data: typed objects become UTSJSONObject, collections UTSArray. */
    fun toModel(value: Any?): Any? = parse(stringify(value))

    fun fromElement(e: JsonElement?): Any? {
        if (e == null || e.isJsonNull) return null
        if (e.isJsonObject) {
            val obj = UTSJSONObject()
            for ((k, v) in e.asJsonObject.entrySet()) obj[k] = fromElement(v)
            return obj
        }
        if (e.isJsonArray) {
            val arr = UTSArray<Any?>()
            for (v in e.asJsonArray) arr.add(fromElement(v))
            return arr
        }
        val p = e.asJsonPrimitive
        return when {
            p.isBoolean -> p.asBoolean
            p.isNumber -> jsNumber(p.asDouble)
            else -> p.asString
        }
    }

    /** Binds parsed JSON data to a Java type; a missing @JsonNotNull field fails the whole parse. */
    @Suppress("UNCHECKED_CAST")
    fun convert(value: Any?, type: Type): Any? {
        if (type is WildcardType) return convert(value, type.upperBounds[0])
        val raw: Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            else -> return value
        }
        if (value == null) return null
        val args = (type as? ParameterizedType)?.actualTypeArguments
        return when {
            raw == Any::class.java || raw == java.lang.Object::class.java -> value
            raw == String::class.java -> if (value is String) value else jsString(value)
            raw == java.lang.Boolean::class.java || raw == java.lang.Boolean.TYPE -> value == true
            raw == Number::class.java -> value as? Number ?: jsToNumber(value)
            raw == java.lang.Integer::class.java || raw == Integer.TYPE -> (value as? Number ?: jsToNumber(value)).toInt()
            raw == java.lang.Long::class.java || raw == java.lang.Long.TYPE -> (value as? Number ?: jsToNumber(value)).toLong()
            raw == java.lang.Double::class.java || raw == java.lang.Double.TYPE -> (value as? Number ?: jsToNumber(value)).toDouble()
            raw == java.lang.Float::class.java || raw == java.lang.Float.TYPE -> (value as? Number ?: jsToNumber(value)).toFloat()
            raw.isAssignableFrom(UTSJSONObject::class.java) && value is UTSJSONObject -> value
            UTSArray::class.java.isAssignableFrom(raw) || raw.isAssignableFrom(UTSArray::class.java) && value is List<*> -> {
                val out = UTSArray<Any?>()
                val element = args?.get(0) ?: Any::class.java
                for (item in value as List<*>) out.add(convert(item, element))
                out
            }
            kotlin.collections.Map::class.java.isAssignableFrom(raw) && value is UTSJSONObject -> {
                val out = Map<String, Any?>()
                val element = args?.getOrNull(1) ?: Any::class.java
                for ((k, v) in value.entries) out[k] = convert(v, element)
                out
            }
            raw.isInstance(value) -> value
            value is UTSJSONObject -> bind(raw, value)
            else -> throw IllegalArgumentException("cannot read ${raw.name} from $value")
        }
    }

    private val unsafe: sun.misc.Unsafe by lazy {
        val f = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
        f.isAccessible = true
        f.get(null) as sun.misc.Unsafe
    }

    private fun bind(cls: Class<*>, data: UTSJSONObject): Any {
        val instance = unsafe.allocateInstance(cls)
        for (f in fieldsOf(cls)) {
            val v = convert(data.entries[f.name], f.genericType)
            if (v == null && isRequired(cls, f)) throw IllegalArgumentException("missing field ${f.name} of ${cls.simpleName}")
            if (v == null && f.type.isPrimitive) continue
            f.set(instance, v)
        }
        return instance
    }

    private fun isRequired(cls: Class<*>, f: Field): Boolean = f.isAnnotationPresent(JsonNotNull::class.java)

    private val fieldCache = java.util.concurrent.ConcurrentHashMap<Class<*>, List<Field>>()

    /** The data fields of a class and its superclasses, superclass first; runtime and proxy fields left out. */
    fun fieldsOf(cls: Class<*>): List<Field> = fieldCache.getOrPut(cls) {
        val chain = ArrayList<Class<*>>()
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java && c != UTSObject::class.java) { chain.add(0, c); c = c.superclass }
        val seen = HashSet<String>()
        val out = ArrayList<Field>()
        for (k in chain) for (f in k.declaredFields) {
            if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
            if (f.name.contains('$') || f.name.startsWith("__v_")) continue
            if (!seen.add(f.name)) continue
            try { f.isAccessible = true } catch (e: Exception) { continue }
            out.add(f)
        }
        out
    }

    private fun write(w: JsonWriter, value: Any?, seen: java.util.IdentityHashMap<Any, Boolean>) {
        when (value) {
            null, Unit -> w.nullValue()
            is String -> w.value(value)
            is Boolean -> w.value(value)
            is Number -> {
                val d = value.toDouble()
                if (d.isNaN() || d.isInfinite()) w.nullValue() else w.jsonValue(jsNumberToString(value))
            }
            is Char -> w.value(value.toString())
            is Date -> { val j = value.toJSON(); if (j == null) w.nullValue() else w.value(j as String) }
            is UTSJSONObject -> writeObject(w, value.entries, seen, value)
            is kotlin.collections.Map<*, *> -> writeObject(w, value, seen, value)
            is Iterable<*> -> {
                if (seen.put(value, true) != null) throw UTSError("Converting circular structure to JSON")
                w.beginArray(); for (item in value) write(w, item, seen); w.endArray()
                seen.remove(value)
            }
            is Array<*> -> { w.beginArray(); for (item in value) write(w, item, seen); w.endArray() }
            is Function<*> -> w.nullValue()
            is Enum<*> -> w.value(value.name)
            is io.dcloud.uniapp.vue.IUTSReactive<*> -> write(w, value.__v_raw, seen)
            is UTSObject -> {
                val fields = LinkedHashMap<String, Any?>()
                for (f in fieldsOf(value.javaClass)) fields[f.name] = f.get(value)
                writeObject(w, fields, seen, value)
            }
            else -> w.value(value.toString())
        }
    }

    private fun writeObject(w: JsonWriter, map: kotlin.collections.Map<*, *>, seen: java.util.IdentityHashMap<Any, Boolean>, owner: Any) {
        if (seen.put(owner, true) != null) throw UTSError("Converting circular structure to JSON")
        w.beginObject()
        for ((k, v) in map) {
            if (v is Function<*>) continue
            w.name(k.toString())
            write(w, v, seen)
        }
        w.endObject()
        seen.remove(owner)
    }
}
