// Stand-in for Google Play Billing, which no registry here serves. Nothing can be bought through it:
// every product answers unpaid, unless a test's own call to purchase() marks it bought.
package com.android.billingclient.api

class BillingClient {
    private val purchases = HashSet<String>()

    fun isPurchased(productId: String) = productId in purchases

    fun purchase(productId: String) {
        purchases += productId
    }
}
