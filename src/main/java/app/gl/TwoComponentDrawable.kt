/*
 * Fixes two floats per vertex, so VertexDrawable's stride comes out at 8 bytes.
 */
package app.gl

abstract class TwoComponentDrawable: VertexDrawable() {
  override val componentCount: Int = 2
}
