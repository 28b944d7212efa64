/*
 * Stores the search icon as one composable lambda, so callers such as SearchBar pass the same
 * instance instead of building a new one each recomposition.
 */
package app.settings

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.weldatra.cgdb.android.googleplay.R

object SearchIconHolder {
    /**
     * Cache for @Composable Function Type Lambda expression
     */
    val searchIconLambda = @Composable { ->
        Icon(
            painter = painterResource(id = R.drawable.ic_assistant_search),
            contentDescription = null,
            tint = Color.Black,
        )
    }
}
