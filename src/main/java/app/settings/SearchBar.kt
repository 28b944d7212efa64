/*
 * Draws a full-width, rounded bar that acts only as a tap target: the whole row calls
 * onSearchClick, and it shows an icon and a hint text rather than an editable field. The icon
 * comes from the shared lambda in SearchIconHolder. The hint wording depends on a feature flag
 * that is read from CacheManager each time the bar composes.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.cgdb.android.googleplay.R

@Composable
fun SearchBar(onSearchClick: () -> Unit) {
    // The background comes before clickable in the modifier chain, so the tap area covers the
    // whole coloured row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.search_view_bg),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.standard_border_radius))
            )
            .wrapContentHeight(align = Alignment.CenterVertically)
            .clickable { onSearchClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = {}, content = SearchIconHolder.searchIconLambda)
        // The hint is picked on every composition: with isChannelsToTopicsEnabled true it shows
        // search_hint_topics, otherwise search_hint.
        Text(
            text = stringResource(
                id = if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled)
                    R.string.search_hint_topics else R.string.search_hint
            ),
            color = colorResource(id = R.color.black_50_fade),
            fontSize = 14.sp,
        )
    }
}
