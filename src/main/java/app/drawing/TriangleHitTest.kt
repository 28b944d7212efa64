/*
 * Tests whether a point lies inside a triangle by checking that it sits on the same side of all
 * three edges, taken in order v1→v2→v3→v1.
 */
package app.drawing

import android.graphics.PointF

object TriangleHitTest {

    private fun sign(p1 : PointF, p2 : PointF, p3 : PointF) : Float {
        return determinant(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y)
    }

    fun isPointInTriangle(pt : PointF, v1 : PointF, v2 : PointF, v3 : PointF) : Boolean {
        val d1 = sign(pt, v1, v2)
        val d2 = sign(pt, v2, v3)
        val d3 = sign(pt, v3, v1)

        val b1 = d1 < 0
        val b2 = d2 < 0
        val b3 = d3 < 0

        // Inside only when all three signs agree, which accepts either winding of the vertices.
        return if (b1 != b2) {
            false
        } else {
            b2 == b3
        }
    }
    private fun determinant(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): Float {
        return (x1 - x3) * (y2 - y3) - (x2 - x3) * (y1 - y3)
    }
}
