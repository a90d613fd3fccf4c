/*
 * Renders a fixed thank-you note from the app team as a padded vertical stack of text: a heading,
 * three body paragraphs, a closing line and a signature. All wording is hard-coded, and styles
 * come from the shared AppTypography theme object. Nothing here takes parameters or holds state,
 * so the note shows the same text every time it is composed.
 */
package `is`.abide.ui.benefits

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp

import `is`.abide.base.compose.theme.AppTypography

/**
 * Because it is declared on ColumnScope, it can only be called inside another Column's content
 * lambda, where it adds one nested Column rather than placing the texts directly in the caller's
 * column.
 */
@Composable
fun ColumnScope.PremiumBenefitsNoteContent() {
    // The outer 16 dp padding insets every text on all sides. Each text after the heading adds its
    // own 16 dp top padding, so the gaps come from per-item padding rather than an Arrangement.
    // Only the signature uses bodyLargeAlt in italics.
    Column(
        modifier = Modifier.padding(16.dp),
        content = {
            Text(
                text = "A Note from the Abide Team",
                style = AppTypography.bodyLarge
            )
            Text(
                text = "Thank you for being part of the Abide family. As a Premium member, you’re not only enriching your own spiritual life—you’re helping others find peace and hope in Christ, too.",
                style = AppTypography.bodyMedium,
                modifier = Modifier.padding(top = 16.dp)
            )
            Text(
                text = "Your support makes it possible for us to offer scholarships to those who cannot afford subscriptions and to continue creating content and tools that speak to the heart. You’re also part of the larger Guideposts family—a nonprofit ministry dedicated to sharing God’s love and encouragement with millions through prayer, storytelling, and community outreach.",
                style = AppTypography.bodyMedium,
                modifier = Modifier.padding(top = 16.dp)
            )
            Text(
                text = "We pray regularly for every listener, trusting that the Holy Spirit will meet you through each moment of stillness. May you find renewal in God’s Word, rest in His presence, and strength in walking with Him daily.",
                style = AppTypography.bodyMedium,
                modifier = Modifier.padding(top = 16.dp)
            )
            Text(
                text = "With gratitude,",
                style = AppTypography.bodyMedium,
                modifier = Modifier.padding(top = 16.dp)
            )
            Text(
                text = "The Abide Team",
                style = AppTypography.bodyLargeAlt,
                fontStyle = FontStyle.Italic,
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    )
}
