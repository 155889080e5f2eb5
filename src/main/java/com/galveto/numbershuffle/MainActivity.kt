/*
 * Hosts the start screen: three debounced buttons open GameActivity with grid sizes 3, 4 and 5,
 * and other buttons cycle the theme colour, show help, open leaderboards and buy ad removal.
 * Sign-in is tried silently at start, while startSignIn and onActivityResult run an interactive
 * sign-in when needed and then show all leaderboards. As the BillingClient listener it checks each
 * purchase's state and RSA signature before acknowledging it. setAdsRemoved stores the outcome in
 * the "ads_removed" preference and recreates the screen, so onCreate shows or hides the banner to
 * match.
 */
package com.galveto.numbershuffle

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.games.GamesApi

import app.games.GamesClient

import app.billing.BillingResultListener
import app.billing.GuideButtonListener
import app.billing.CycleColorOnClickListener
import app.billing.LeaderboardButtonListener
import app.billing.PurchaseClickListener
import app.billing.PurchaseHistorySetupListener
import app.billing.SignInTaskListener
import app.billing.StartIntentSuccessListener
import app.billing.util.PublicKeyParser


import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException

class MainActivity : Activity(), PurchasesUpdatedListener {

    @JvmField var signedInAccount: GoogleSignInAccount? = null
    @JvmField var gamesClient: GamesClient? = null
    var bannerAd: AdView? = null
    /**
     * Built in onCreate; while it is null, acknowledgePurchase sends nothing.
     */
    @JvmField var billingClient: BillingClient? = null

    /**
     * Matched in onActivityResult to pick out the sign-in result.
     */
    val signInRequestCode = 9001  // Code used in SignIn activity.
    @JvmField val leaderboardRequestCode = 9004
    /**
     * Looked up again on every access, with no caching.
     */
    val linearLayoutAd: LinearLayout get() = findViewById(R.id.linearLayoutAd)

    companion object {
        const val defaultCode = 0
    }

    // Fast Double Click Defined time interval in millis.
    abstract class DebouncedClickListener : View.OnClickListener {
        /**
         * Each listener instance keeps its own last accepted time, so the three buttons debounce
         * independently.
         */
        var lastClickTime = 0L
        var debounceIntervalMillis = 1000
        abstract fun onDebouncedClick(v: View)
        override fun onClick(v: View) {
            // elapsedRealtime counts up steadily; e.g. a click accepted at 5000 ms makes one at
            // 5600 ms ignored (600 < 1000) and one at 6100 ms pass.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceIntervalMillis) return
            // Only accepted clicks move the timestamp, so ignored taps do not extend the window.
            lastClickTime = SystemClock.elapsedRealtime()
            onDebouncedClick(v)
        }
    }

    // BillingClient Callback Listener >> Check for Billing Events/Responses.
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        // OK with a null list matches none of the later codes, so it ends in the
        // something_went_wrong toast.
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            // If Purchase was successful.
            for (purchase in list)
                verifyAndHandlePurchase(purchase)
            // acknowledging the purchase.
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED)  // If purchase was cancelled.
            showToast(R.string.purchase_cancel)
        else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) list?.let {
            for (purchase in it)
                acknowledgePurchase(purchase)
        }
        else if (responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) setAdsRemoved(false)
        else showToast(R.string.something_went_wrong)
    }

    // Acknowledges the purchase, or removes ads if it is already acknowledged.
    fun acknowledgePurchase(purchase: Purchase) {
        // An unacknowledged purchase is acknowledged, with the result going to
        // BillingResultListener; an acknowledged one turns ads off here directly.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams, BillingResultListener(this))
        } else {
            setAdsRemoved(true)
        }
    }

    // Verifies the purchase signature before acknowledging it.
    fun verifyAndHandlePurchase(purchase: Purchase) {
        // Pending purchases stop here with a toast, so neither the signature check nor
        // acknowledgement runs for them.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            showToast(R.string.purchase_pending)
            return
        }
        if (!verifyValidSignature(purchase.originalJson, purchase.signature))
            showToast(R.string.purchase_verification_failed)
        else acknowledgePurchase(purchase)
    }

    /**
     * Checks [signedData] against its Base64 [signature] with the app's billing public key.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        // Empty data or signature fails at once, before any key parsing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) return false
        val key: PublicKey = try {
            // Parses the embedded Base64 key text; an IOException from parsing counts as a failed
            // check.
            PublicKeyParser.generatePublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6g8mdVVInexkqbSSfLM3Ym8UPu7X2f5HGOVlSUxbj3C9a/8vvqJyTekM4+qj4c1Gd8IHAPTUrFu57sIGDDQCmPZ5QpZ8C11N2wNByUCkyTCAumm6XAdgEtuEoDd97Hgkl1psi3/5Yoh7erU8fM2r9bf+KcGTLOn4+/4cJeRLX98DAFeFeIf2/maUHGHZek3/mwPBlB0VPAabsezjNkCBOKkG4TH48faub90dNS/sXI5SFjmkXhsZGR0k2eG25ymzhO4z3jKWJAMu7L2Hd9xFHdCazFN6XZg3q5pmbF5R8J4rnui9Z+zA8sNByvoKzS8E89Ep9lzcW58sw9CUTUqA0wIDAQAB")
        } catch (e: IOException) {
            return false
        }
        val signatureBytes: ByteArray = try {
            // Malformed Base64 throws IllegalArgumentException, which also counts as a failed
            // check.
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return false
        }
        return try {
            // Verifies with SHA1withRSA over the UTF-8 bytes of the purchase JSON; a missing
            // algorithm is rethrown unchecked, while a bad key or signature returns false.
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            verifier.update(signedData.toByteArray())
            verifier.verify(signatureBytes)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            false
        } catch (e: SignatureException) {
            false
        }
    }

    fun startSignIn() {
        // Without an account the sign-in screen opens under signInRequestCode; with one, the
        // all-leaderboards intent is fetched and handed to StartIntentSuccessListener.
        if (signedInAccount == null) {
            val gso = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
            val intent: Intent = gso.signInIntent
            startActivityForResult(intent, signInRequestCode)
        } else {
            // Showing leaderboards as User has already Signed in.
            GamesApi.getLeaderboardsClient(this, signedInAccount!!).allLeaderboardsIntent.addOnSuccessListener(StartIntentSuccessListener(this))
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Returning from Google SignIn Activity.
        if (requestCode == signInRequestCode) {
            // A null result intent is ignored, with no toast.
            if (intent != null) {
                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent)
                if (result!!.status.isSuccess) {
                    // Signed in successfully, show authenticated UI.
                    signedInAccount = result.signInAccount
                    // The second call now finds the account and opens the leaderboards.
                    this.startSignIn()
                } else
                    showToast(R.string.something_went_wrong)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // Easy Button.
        val easy = findViewById<Button>(R.id.button_easy)
        // Debounced so a double tap within one second opens only one game.
        easy.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                startGame(3)  // Start GameActivity with grid size 3.
            }
        })

        // Medium Button.
        val medium = findViewById<Button>(R.id.button_medium)
        medium.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                startGame(4)  // Start GameActivity with grid size 4.
            }
        })

        // Hard Button.
        val hard = findViewById<Button>(R.id.button_hard)
        hard.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                startGame(5)  // Start GameActivity with grid size 5.
            }
        })

        // Color Button.
        findViewById<ImageView>(R.id.button_color).setOnClickListener(CycleColorOnClickListener(this))

        // Button Remove Ad.
        val removeAd = findViewById<ImageView>(R.id.button_remove_ad)

        // Button Help.
        findViewById<ImageView>(R.id.button_help).setOnClickListener(GuideButtonListener(this))


        // Button Leaderboard.
        val leaderboard = findViewById<ImageView>(R.id.button_leaderboard)
        leaderboard.setOnClickListener(LeaderboardButtonListener(this))

        // checking if User is signed in or not.
        val signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
        // addOnCompleteListener with the activity ties the callback to this activity's lifecycle;
        // SignInTaskListener receives the result.
        signInClient.silentSignIn().addOnCompleteListener(this, SignInTaskListener(this))

        // Check if the User has not changed UI mode to TV.
        if ((getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) {
            // and if Ads is not removed that user buys earlier.
            if (!getSharedPreferences("pref_remove_ads", MODE_PRIVATE).getBoolean("ads_removed", false)) {
                // The ad network is initialised before the banner is created and loaded below.
                AudienceNetworkAds.initialize(this)
                // The remove-ad button is made visible and wired only in this branch, so it stays
                // untouched on a TV or once ads are removed.
                removeAd.visibility = View.VISIBLE
                linearLayoutAd.visibility = View.VISIBLE
                removeAd.setOnClickListener(PurchaseClickListener(this))

                // Intializing FAAN (Facebook Audience Network) banner ad.
                // And adding it bannerAdContainer.
                bannerAd = AdView(this, getString(R.string.ads_id_main), AdSize.BANNER_HEIGHT_50)
                linearLayoutAd.addView(bannerAd)
                // Request an ad.
                bannerAd?.loadAd()
            }
        }

        // Initialise the Billing Client Object for In App Purchases.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        // Start the setup of google Play billing service.
        billingClient?.startConnection(PurchaseHistorySetupListener(this))

        val themeColorHex = getSharedPreferences("color", MODE_PRIVATE).getString("color", "")

        // A saved hex string is parsed; null or empty falls back to colorPrimary.
        val requiredColor = if (themeColorHex != null && themeColorHex.isNotEmpty()) Color.parseColor(themeColorHex)
        else ContextCompat.getColor(this, R.color.colorPrimary)

        applyThemeColor(requiredColor)

    }

    /**
     * Sets ads removed.
     */
    fun setAdsRemoved(purchase: Boolean) {
        // The success toast appears only when ads are being removed.
        if (purchase)
            showToast(R.string.purchase_successful)
        // Save Pref which maintains that user has bought the pro version.
        val success = getSharedPreferences("pref_remove_ads", MODE_PRIVATE).edit().putBoolean("ads_removed", purchase).commit()
        // commit writes synchronously and reports success, so recreate runs only once the flag is
        // stored and the new onCreate reads it; e.g. ITEM_NOT_OWNED passes false and brings the
        // ads back.
        if (success) {
            if (bannerAd != null) {
                bannerAd = null
            }
            recreate()  // Recreate MainActivity.
        }
    }


    /**
     * Starts game activity with selected [size]
     */
    fun startGame(size: Int) {
        // Only "size" is put, so GameActivity uses its default move key and saves scores under
        // "m3", "m4" or "m5".
        val intent = Intent(this, GameActivity::class.java)
        intent.putExtra("size", size)
        startActivity(intent)
    }

    /**
     * Displays toast.
     */
    fun showToast(msg: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Changes color of [R.id.logo] and the image buttons as [requiredColor].
     */
    fun applyThemeColor(requiredColor: Int) {
        findViewById<TextView>(R.id.logo).setTextColor(requiredColor)
        // SRC_IN keeps each icon's shape and replaces its colour with requiredColor.
        findViewById<ImageView>(R.id.button_color).setColorFilter(requiredColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.button_leaderboard).setColorFilter(requiredColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.button_help).setColorFilter(requiredColor, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.button_remove_ad).setColorFilter(requiredColor, PorterDuff.Mode.SRC_IN)

    }

    override fun onDestroy() {
        // Releases the banner, if one was created, before the activity is destroyed.
        bannerAd?.destroy()
        super.onDestroy()
    }

}
