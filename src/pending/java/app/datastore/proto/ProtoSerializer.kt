/*
 * Reads and writes PhotoStatus values for a StoreSerializer, with PhotoStatus's default instance
 * as the fallback value. readFrom parses straight from the file stream, and writeTo passes the
 * value through an l_2 wrapper around the OutputSink.
 */
package app.datastore.proto

import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException
import androidx.glance.appwidget.protobuf.l_2
import app.datastore.CorruptedDataException
import app.datastore.StoreSerializer
import app.io.OutputSink
import java.io.FileInputStream

object ProtoSerializer : StoreSerializer<PhotoStatus> {
    override val defaultValue: PhotoStatus = PhotoStatus.getDefaultInstance()

    override fun readFrom(stream: FileInputStream): PhotoStatus {
        try {
            // Only InvalidProtocolBufferException becomes CorruptedDataException, and any other
            // exception from parseFrom propagates as it is.
            return PhotoStatus.parseFrom(stream)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptedDataException("Cannot read proto.", e)
        }
    }

    override fun writeTo(
        value: PhotoStatus,
        output: OutputSink
    ) {
        val size = value.b(null)
        // The write buffer never exceeds 4096 bytes.
        val bufferSize = if (size > 4096) 4096 else size
        // A b(null) result of 10000 gives l_2 a buffer of 4096, while a result of 120 gives 120.
        val out = l_2(output, bufferSize)
        value.o(out)
        if (out.e > 0) {
            out.v0()
        }
    }

}
