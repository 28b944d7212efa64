/*
 * Renders the settings list as one lazy column: a search header first, then each section's title
 * followed by its rows. State comes from collecting PrimarySettingsViewModel.settingsState, so a
 * new section map or search flag recomposes the list. Clicks go to the lambdas passed in: the
 * header's search action goes to onSearchNav, and each row calls its item's onClick.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.dimenResource
import app.ui.appClickable

@Composable
fun SettingsScreen(
    viewModel: PrimarySettingsViewModel,
    onSearchNav: () -> Unit,
) {
    // collectAsState reads the StateFlow's current value immediately, so the first composition
    // already has sections to show.
    val sectionSettings = viewModel.settingsState.collectAsState().value

    LazyColumn(
    ) {
        item {
            SearchHeader(
                searchEnabled = sectionSettings.isSearchEnabled,
                onSearchClick = { onSearchNav() },
            )
        }

        // Map keys are passed to stringResource as section titles, so each key must be a string
        // resource id. Sections appear in the map's iteration order.
        sectionSettings.sections.forEach { entry ->
            item {
                SectionTitle(stringResource(entry.key))
            }

            // A row whose isVisible is false emits nothing, but it still takes a slot in the lazy
            // list.
            items(entry.value) { item ->
                if (item.isVisible) {
                    SettingsRow(
                        title = stringResource(item.titleResource),
                        iconResource = item.iconResource,
                        onClick = { item.onClick() }
                    )
                }
            }
        }
    }
}

@Composable
fun SectionTitle(
    title: String,
) {
    // The title is upper-cased before display, so "Account" becomes "ACCOUNT". It is indented by
    // the standard padding on the top and both sides.
    Text(
        title.uppercase(),
        style = TextStyle(
            color = colorResource(com.weldatra.cgdb.android.googleplay.R.color.black_20_fade),
            fontSize = 17.sp,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.sp,
        ),
        modifier = Modifier
            .padding(top = dimenResource(com.weldatra.cgdb.android.googleplay.R.dimen.standard_padding))
            .padding(horizontal = dimenResource(com.weldatra.cgdb.android.googleplay.R.dimen.standard_padding))
    )
}

@Composable
fun SettingsRow(
    title: String,
    iconResource: Int,
    onClick: () -> Unit,
) {
    // Clicks are caught across the whole full-width, padded row, with the indication passed as
    // null.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimenResource(com.weldatra.cgdb.android.googleplay.R.dimen.medium_upper_over_padding))
            .padding(horizontal = dimenResource(com.weldatra.cgdb.android.googleplay.R.dimen.standard_padding))
            .appClickable(indication = null, onClick = { onClick() }),
        horizontalArrangement = Arrangement.spacedBy(dimenResource(com.weldatra.cgdb.android.googleplay.R.dimen.double_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title also serves as the icon's content description, so screen readers announce the
        // same text as the visible label.
        Icon(
            painter = painterResource(iconResource),
            contentDescription = title,
            modifier = Modifier.size(24.dp)
        )

        Text(
            text = title,
            fontSize = 16.sp,
        )
    }
}

@Composable
fun SearchHeader(
    searchEnabled: Boolean,
    onSearchClick: () -> Unit,
) {
    // The header background and padding wrap the title, the optional search bar and the bottom
    // divider together.
    Column(
        modifier = Modifier
            .background(colorResource(com.weldatra.cgdb.android.googleplay.R.color.bg_color_header))
            .padding(
                top = dimenResource(com.weldatra.cgdb.android.googleplay.R.dimen.double_padding),
                bottom = dimenResource(com.weldatra.cgdb.android.googleplay.R.dimen.standard_over_padding)
            )
            .padding(horizontal = dimenResource(com.weldatra.cgdb.android.googleplay.R.dimen.standard_padding)),
        verticalArrangement = Arrangement.spacedBy(dimenResource(com.weldatra.cgdb.android.googleplay.R.dimen.medium_padding)),
    ) {
        Text(
            text = stringResource(com.weldatra.cgdb.android.googleplay.R.string.search),
            fontSize = 38.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif
        )

        // When search is disabled, only the title and the divider show. The bar's click is
        // forwarded to onSearchClick.
        if (searchEnabled) {
            SearchBar(
                onSearchClick = { onSearchClick() }
            )
        }
        // The divider stays even without the search bar, separating the header from the sections
        // below.
        Divider(color = Color.LightGray, thickness = 1.dp)
    }

}
