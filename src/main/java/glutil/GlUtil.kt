package glutil

import android.opengl.GLES20
import android.opengl.Matrix

/**
 * OpenGL ES helpers.
 */
object GlUtil {

    private val IDENTITY_MATRIX = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /** Throws when the last GL call ([op]) raised an error. */
    @JvmStatic
    fun checkError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException(op + ": glError 0x" + Integer.toHexString(error))
        }
    }

    /** The identity matrix; callers clone it before changing it. */
    @JvmStatic
    fun defaultData(): FloatArray = IDENTITY_MATRIX
}
