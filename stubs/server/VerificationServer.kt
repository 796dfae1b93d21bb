// Stands in for the verification server the SDK's repositories call: it keeps the body it is given
// for each path and answers from it; a path it was given nothing for fails as a missing resource.
// With -Dserver=FILE it starts from a JSON file: each key a path, each value its body (objects as
// maps, arrays as lists); sample.json beside this file is one.
package server

import java.io.File
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

class VerificationServer {
    private val bodies = HashMap<String, Any?>()

    init {
        System.getProperty("server")?.let { file -> (body(JSONObject(File(file).readText())) as Map<String, Any?>).forEach(::put) }
    }

    fun put(path: String, body: Any?) {
        bodies[path] = body
    }

    fun get(path: String): Any? = if (bodies.containsKey(path)) bodies[path] else throw IOException("404 $path")

    private fun body(json: Any?): Any? = when (json) {
        is JSONObject -> json.keys().asSequence().associateWith { body(json.get(it)) }
        is JSONArray -> List(json.length()) { body(json.get(it)) }
        JSONObject.NULL -> null
        else -> json
    }
}
