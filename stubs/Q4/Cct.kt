// Stand-in for the transport runtime's CCT backend: JSON encoder [c_2.a], read timeout [c_2.g].
package Q4

import backend.TransportBackend
import com.google.firebase.encoders.EncodingException
import factory.TransportFactory
import java.io.Writer
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import transport.Envelope

class b_2(val a: Int, val b: URL?, val c: Long)

class c_2(val g: Int) : TransportBackend, TransportFactory {
    val a = Encoder()

    class Encoder {
        /** Writes {"logRequest":[...]} and flushes. */
        fun encode(batch: R4.n_2, writer: Writer) {
            val requests = JSONArray()
            for (request in batch.a) {
                requests.put(JSONObject.wrap(request) ?: throw EncodingException("Couldn't find encoder for type " + request!!.javaClass.name))
            }
            writer.write("{\"logRequest\":$requests}")
            writer.flush()
        }
    }

    /**
     * Builds a new envelope from the payload alone, whereas the real CCT backend's decorate adds
     * device metadata to the event.
     */
    override fun decorate(envelope: Envelope) = Envelope(envelope.payload)
}
