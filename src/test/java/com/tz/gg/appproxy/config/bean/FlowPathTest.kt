/*
 * Round-trips a FlowPath through Java serialization and checks that the read copy still answers
 * path lookups and keeps its flow key. This shows the fields those lookups use survive
 * serialization.
 */
package com.tz.gg.appproxy.config.bean

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowPathTest {

    @Test
    fun aFlowPathReadBackFromItsSerializedFormStillFindsItsPaths() {
        val path = FlowPath("home", "", listOf("unlock", "result"))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(path) }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as FlowPath
        assertTrue(copy.containsPath("unlock"))
        assertEquals("result", copy.getStepPath(2))
        assertEquals(path.flowKey, copy.flowKey)
    }
}
