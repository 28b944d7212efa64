/*
 * Helpers for 4x4 float matrices stored as 16-value arrays.
 */
package opengl

import android.opengl.Matrix

fun requireMatrix16(matrix: FloatArray) {
    if (matrix.size != 16) throw RuntimeException("Need a 16 values matrix.")
}

/**
 * Set given matrix as identity
 */
fun FloatArray.makeIdentity(): FloatArray {
    requireMatrix16(this)

    // Overwrites the array in place and returns the same array for chaining.
    return apply { Matrix.setIdentityM(this, 0) }
}
