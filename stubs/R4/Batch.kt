// Stand-in for the transport runtime's batch request and log response.
package R4

import java.io.Reader
import org.json.JSONObject

class n_2(val a: List<Any?>)

class w_2(val a: Long) {
    companion object {
        /**
         * A missing nextRequestWaitMillis gives 0 here, whereas the transport runtime's parser
         * throws IOException.
         */
        fun a(reader: Reader) = w_2(JSONObject(reader.readText()).optLong("nextRequestWaitMillis"))
    }
}
