package activityfeed.likebutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.core.LandingAssets
import app.feature.ComposeUtilsKt
import com.weldatra.cgdb.android.googleplay.R
import e0.c_2
import e0.e_2
import e0.q0_2
import e0.r1_2
import i2.g_2
import x.o0_2
import java.util.Locale

@Composable
fun acknowledgeButton(
    enabled: Boolean,
    acknowledgeText: String,
    onAcknowledgementClicked: () -> Unit
) {
    val shape = b0.g_2.c(g_2.f(4))

    val colors = c_2.a.a(
        y0.e0_2.b(LandingAssets.getDividerColor(LocalContext.current)),
        q0_2.a.a().n()
    )

    e_2.a(
        onClick = { onAcknowledgementClicked() },
        modifier = o0_2.o(
            o0_2.n(t0.f_2.x_3),
            ComposeUtilsKt.getDimensionDp(R.dimen.feed_card_button_height)
        ),
        enabled = enabled,
        elevation = null,
        shape = shape,
        border = null,
        colors = colors,
        content = {
            r1_2.b(
                text = acknowledgeText.toUpperCase(Locale.ROOT),
                color = if (enabled) y0.c0_2.b.i() else y0.c0_2.b.a(),
                fontSize = q0_2.a.c().d().j(),
                fontWeight = z1.z_2.b.f()
            )
        }
    )
}
