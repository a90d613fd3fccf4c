/*
 * Draws a fixed premium-subscription offer as one vertically centred column: a close icon, the
 * logo, a title, a yellow discount badge, prices, a divider, six feature blocks built by
 * OfferDetailText, a call-to-action button and a renewal note. PremiumOfferScreen takes no
 * parameters and holds no state, so every text, price and colour is written directly in the code.
 * Theme colours and type styles come from the Material 2 MaterialTheme, while Text, Icon, Button
 * and Divider come from Material 3.
 */
package `is`.abide.ui.newimpl.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import `is`.abide.R

@Composable
fun PremiumOfferScreen() {


    // fillMaxSize with Arrangement.Center places the whole stack in the middle of the screen,
    // inset 16dp on every side. CenterHorizontally centres each child unless it sets its own
    // alignment, as the close button does with align(End).
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Close button aligned to the end of the column
        IconButton(
            onClick = { },
            modifier = Modifier.align(Alignment.End)
        ) {
            // The tint is read from the Material 2 theme's onSurface colour.
            Icon(
                painter = painterResource(id = R.drawable.close),
                contentDescription = "Close",
                tint = MaterialTheme.colors.onSurface
            )
        }

        // No tint is passed, so the Material 3 Icon default applies the current content colour to
        // the logo painter.
        Icon(
            painter = painterResource(id = R.drawable.abide_logo_normal),
            contentDescription = "Abide Logo",
            modifier = Modifier.size(48.dp)
        )

        Spacer(Modifier.height(16.dp))

        // Title Text
        Text(
            text = "Limited Time Offer on Premium",
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(8.dp))

        // Discount badge
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFFEEA00))
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "25% off",
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
                color = Color.Black
            )
        }

        Spacer(Modifier.height(8.dp))

        // Pricing text
        Text(
            text = "$29.99/yr\nWas 39.99/yr",
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(16.dp))

        // Divider
        Divider()

        Spacer(Modifier.height(16.dp))

        // Feature list
        OfferDetailText(title = "2000+ meditations", subtitle = "Explore more meditations covering a range of topics.")
        OfferDetailText(title = "365+ sleep stories", subtitle = "Drift off to sleep to your favorite narrators from our full library.")
        OfferDetailText(title = "2-15 minutes", subtitle = "Go deeper into scripture with longer meditation options.")
        OfferDetailText(title = "25+ audio backgrounds", subtitle = "Customize your experience with high-definition background music options.")
        OfferDetailText(title = "Continuous Streaming", subtitle = "Set it and forget it for endless meditation sessions.")
        OfferDetailText(title = "Devotionals", subtitle = "Be inspired by Mornings with Jesus devotionals.")


        Spacer(Modifier.height(24.dp))

        // Let's Try It button
        Button(
            onClick = { },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp),
            colors = ButtonDefaults.buttonColors(
                contentColor = Color(0xFF22A079)
            )
        ) {
            Text(text = "Let's Try It")
        }

        Spacer(Modifier.height(8.dp))

        // Renewal text
        Text(
            text = "Renews annually at $39.99. Cancel anytime.",
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Shows one feature as a bold title above a smaller grey subtitle, with 4dp of vertical padding
 * around the pair.
 */
@Composable
fun OfferDetailText(title:String,subtitle:String){
    // This Column sets no width, so it is only as wide as its longer text, and the parent centres
    // each block on its own. Start alignment therefore lines the title up only with its own
    // subtitle.
    Column(modifier = Modifier.padding(vertical = 4.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Start,
        )
        Text(
            text = subtitle,
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Start,
            color = Color.Gray
        )
    }

}
