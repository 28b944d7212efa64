/*
 * Draws a quad covering all of clip space from four 2D corners, ordered so that a triangle strip
 * forms two triangles from them.
 */
package app.gl

import android.opengl.GLES20
import glutil.GlUtil
import opengl.toBuffer
import java.nio.FloatBuffer

class FullScreenQuad : TwoComponentDrawable() {

    companion object {
        @JvmField
        val quadVertices = floatArrayOf(
                -1f, -1f,
                +1f, -1f,
                -1f, +1f,
                +1f, +1f)
    }

    /**
     * Builds the buffer from a copy of quadVertices; its 8 floats give a vertexCount of 4.
     */
    override var buffer: FloatBuffer =
            quadVertices.clone().let {
                quadVertices.copyOf(it.size).toBuffer()
            }

    override fun draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount)
        GlUtil.checkError("glDrawArrays")
    }
}
