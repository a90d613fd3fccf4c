package `is`.abide.repository.api.model

/**
 * A donation payment started on the server: the body asks for the amount and recurrence, the
 * answer carries the client secret the payment sheet needs.
 */
data class PaymentIntentRequest(val amount: Int, val recurrence: String, val email: String)

data class PaymentIntent(val clientSecret: String? = null)
