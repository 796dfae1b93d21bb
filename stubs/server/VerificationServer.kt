// Stands in for the verification server the SDK's repositories call: it keeps the body it is given
// for each path and answers from it; a path it was given nothing for fails as a missing resource.
package server

import java.io.IOException

class VerificationServer {
    private val bodies = HashMap<String, Any?>()

    fun put(path: String, body: Any?) {
        bodies[path] = body
    }

    fun get(path: String): Any? = if (bodies.containsKey(path)) bodies[path] else throw IOException("404 $path")
}
