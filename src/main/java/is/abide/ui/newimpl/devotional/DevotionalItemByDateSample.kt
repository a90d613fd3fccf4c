/*
 * Renders DevotionalItemByDate with fixed sample text, an image address, a month and day, a colour
 * string, true and an empty lambda, so the item can be shown without live data.
 */
package `is`.abide.ui.newimpl.devotional

import androidx.compose.runtime.Composable

@Composable
fun DevotionalItemByDateSample() {
    DevotionalItemByDate(
        "You Are Loved!",
        "Matthew 3:17",
        "https://scontent.fsal1-1.fna.fbcdn.net/v/t39.30808-6" +
                "/333831069_588149233194131_6711327950915372998_n.jpg?_nc_" +
                "cat=107&ccb=1-7&_nc_sid=09cbfe&_nc_ohc=Epfr_I4GJpcAX-OLS" +
                "Wb&_nc_ht=scontent.fsal1-1.fna&oh=00_AfAS5YrhLUM8f4maqphE" +
                "I_n8cHeje94yAGD1-YeQq9sa2Q&oe=6444FA03",
        "Jan",
        "6",
        "#FF0872B9",
        true,
        {}
    )
}
