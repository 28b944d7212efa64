package opengl

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Transform our array into [FloatBuffer]
 */

fun FloatArray.toBuffer(): FloatBuffer = ByteBuffer.allocateDirect(size * Float.SIZE_BYTES)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .put(this).apply { rewind() }

/**
 * Create buffer via float varargs
 */
fun bufferOf(vararg elements: Float) = elements.toBuffer()
