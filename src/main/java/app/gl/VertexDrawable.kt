/*
 * Base for drawables that derive vertex count and byte stride from the subclass's buffer and
 * component count.
 */
package app.gl

import glcore.GlObject
import glutil.GlUtil
import java.nio.FloatBuffer

abstract class VertexDrawable: GlObject() {

  abstract val buffer: FloatBuffer

  /**
   * Integer division: a buffer of 8 floats with 2 components gives 4 vertices.
   */
  val vertexCount: Int
    get() = buffer.capacity() / componentCount

  abstract val componentCount: Int

  // 4 bytes per float
  val stride: Int
          get() = componentCount * 4

  val vertexData: FloatArray = GlUtil.defaultData().clone()

  abstract fun draw()
}
