/*
 * Hosts the app's main screens inside a drawer layout, routes screens through a Cicerone navigator
 * into main_container, and hands user and system events to a Moxy MainPresenter, which answers
 * through the MainView methods. On a fresh start it checks Google Play services, starts an
 * immediate in-app update check, wires fling gestures on the chat message view, and opens the
 * screen picked by a notification intent's "kind" extra. Location moves in steps: a permission
 * request (code 1001), then a settings check whose resolution returns under code 1, then
 * presenter.startLocationUpdates. Both dialogs are kept in fields so they can be dismissed before
 * being replaced and in onDestroy.
 */
package com.gartebex.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.AlertDialogBuilder
import com.gartebex.countries.DialogController
import com.gartebex.countries.FlingGestureListener
import com.gartebex.countries.LocationSettingsFailureListener
import com.gartebex.ui.common.base.BaseActivity
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment
import com.gartebex.ui.main.profileScreen.ProfileFragment
import com.gartebex.ui.navigation.CiceroneNavigator
import com.gartebex.ui.scanQrCode.ScanQrCodeActivity
import com.gartebex.util.dpToPx
import com.gartebex.util.showSnackbar
import eu.dkaratzas.android.inapp.update.InAppUpdateManager
import ru.terrakok.cicerone.Navigator
import moxy.presenter.InjectPresenter

/**
 * Passed to FlingGestureListener in onCreate as its NavigationCallback, next to the chat message
 * view's touch handling.
 */
class MainActivity : BaseActivity(), MainView, FlingGestureListener.NavigationCallback {
    @InjectPresenter
    lateinit var presenter: MainPresenter

    override fun getNavigator(): Navigator = CiceroneNavigator.create(this, R.id.main_container)

    override val layoutResId: Int = R.layout.activity_main

    /**
     * Kept so a repeat dispatcher request replaces the open dialog instead of stacking a second
     * one, and so onDestroy can dismiss it.
     */
    private var callDispatcherDialog: DialogController? = null
    private var locationDialog: DialogController? = null

    /**
     * Maps the "kind" extra to a presenter route; a missing or unknown kind, or no extras at all,
     * opens the default screen. A missing orderId becomes 0L, while a non-numeric one makes toLong
     * throw NumberFormatException.
     */
    private fun handleNotificationIntent(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            val type = bundle.getString("kind")

            when (type) {
                "order-assigned", "order-created", "order-unassigned", "order-arrived" -> {
                    val orderId = bundle.getString("orderId")?.toLong() ?: 0L
                    presenter.openOrder(orderId)
                }
                "order-completed" -> {
                    val orderId = bundle.getString("orderId")?.toLong() ?: 0L
                    presenter.openCompletedOrder(orderId)
                }
                "order-bonus-withdrawal", "order-bonus", "order-bonus-deposit" -> {
                    val orderId = bundle.getString("orderId")?.toLong() ?: 0L
                    presenter.showOrderBonus(orderId)
                }
                "chat-join-request" -> {
                    val orderId = bundle.getString("orderId")?.toLong() ?: 0L
                    val location = bundle.getString("location")
                    // The join request reaches the presenter before the chat for the same order
                    // opens; location may be null here.
                    presenter.onChatJoinRequest(orderId, location)
                    presenter.openChat(orderId)
                }
                else -> presenter.openDefaultScreen()
            }
        } else {
            presenter.openDefaultScreen()
        }
    }

    private fun onChatSlideInEnd() {
        resetChatMessagePosition()
    }

    private fun onChatSlideOutEnd() {
        resetChatMessagePosition()
    }

    /**
     * Puts the view back at x = 0 and 250dp up, the offset slideChatMessageUp animates to, so a
     * slide off either side ends parked at the top and not beside the screen.
     */
    private fun resetChatMessagePosition() {
        findViewById<ConstraintLayout>(R.id.activityMainChatMessageView).translationX = 0F
        findViewById<ConstraintLayout>(R.id.activityMainChatMessageView).translationY = resources.dpToPx(-250F)
    }

    override fun handleBackPress() {
        findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).closeDrawer(Gravity.START)
    }

    /**
     * Reports true only while the start drawer is open, which is the one case handleBackPress
     * deals with, by closing it.
     */
    override fun canHandleBackPress(): Boolean {
        return findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).isDrawerOpen(Gravity.START)
    }

    /**
     * Below API 23 nothing happens, since permissions are then granted at install. The first call,
     * tracked by a private prefs flag, always asks the system; later calls ask again only while
     * the system would show a rationale. Otherwise, when shouldShowPopup is true, a dialog
     * explains the missing permission and OK goes to PermissionRationaleListener.
     */
    fun requestLocationPermissions(shouldShowPopup: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions =
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

            val prefs = getSharedPreferences(MainActivity::class.java.name, Context.MODE_PRIVATE)
            val isFirstRequest = prefs.getBoolean("isFirstRequestLocationPermissions", true)

            if (isFirstRequest ||
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (isFirstRequest) {
                    // Cleared before asking, so every later call is decided by
                    // shouldShowRequestPermissionRationale alone.
                    prefs.edit().putBoolean("isFirstRequestLocationPermissions", false).apply()
                }
                // The answer comes back in onRequestPermissionsResult under 1001.
                ActivityCompat.requestPermissions(this, permissions, 1001)
            } else if (shouldShowPopup) {
                locationDialog = AlertDialogBuilder(this).apply {
                    setMessage(getString(R.string.geocoding_unavailable))
                    setNegativeButtonText(getString(R.string.button_dialog_cancel))
                    setPositiveButtonText(getString(R.string.ok))
                    setPositiveClickListener(PermissionRationaleListener(this@MainActivity))
                }
                        .create()
                        .apply { show() }
            }
        }
    }

    fun checkLocationSettings() {
        // High accuracy makes the check require the device's full location mode, not only network
        // location.
        val request = LocationRequest.create().apply { setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY) }
        val builder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(request)
            setAlwaysShow(false)
        }
        // Request code 1 is handled in onActivityResult
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
                // Settings already met (location on) start the updates at once.
                .addOnSuccessListener { presenter.startLocationUpdates() }
                .addOnFailureListener(LocationSettingsFailureListener(this, 1))
    }

    override fun openSlidingMenu() {
        findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).openDrawer(Gravity.START)
    }

    /**
     * Slides the message 500dp off to the left; when the animation ends it is reset to the parked
     * top position.
     */
    override fun slideChatMessageLeft() {
        findViewById<ConstraintLayout>(R.id.activityMainChatMessageView).animate()
                .translationX(resources.dpToPx(-500F)).withEndAction {
            onChatSlideOutEnd()
        }
    }

    /**
     * translationY 0 is the view's layout position, 250dp below where it is parked.
     */
    override fun slideChatMessageDown() {
        findViewById<ConstraintLayout>(R.id.activityMainChatMessageView).animate().translationY(0F)
    }

    override fun slideChatMessageUp() {
        findViewById<ConstraintLayout>(R.id.activityMainChatMessageView).animate()
                .translationY(resources.dpToPx(-250F))
    }

    /**
     * Same as the left slide but to the right; both end in resetChatMessagePosition.
     */
    override fun slideChatMessageRight() {
        findViewById<ConstraintLayout>(R.id.activityMainChatMessageView).animate()
                .translationX(resources.dpToPx(500F)).withEndAction {
            onChatSlideInEnd()
        }
    }

    override fun onChatClosed() {
        presenter.onChatClosed()
    }

    override fun onCallDispatcherRequestSuccess() {
        findViewById<TextView>(R.id.slidingMenuCallDispatcherTextView).showSnackbar(
                resources.getString(R.string.sliding_menu_call_dispatcher_request_success))
    }

    override fun showCallDispatcherError() {
        findViewById<TextView>(R.id.slidingMenuCallDispatcherTextView).showSnackbar(
                resources.getString(R.string.sliding_menu_call_dispatcher_error))
    }

    /**
     * A dialog still showing is dismissed first, so this method never leaves two open; Yes calls
     * presenter.onCallDispatcherConfirmed.
     */
    override fun showCallDispatcherDialog() {
        callDispatcherDialog?.dismiss()
        callDispatcherDialog = AlertDialogBuilder(this).apply {
            setTitle(getString(R.string.sliding_menu_call_dispatcher_title))
            setMessage(getString(R.string.sliding_menu_call_dispatcher_dialog_message))
            setNegativeButtonText(getString(R.string.no))
            setPositiveButtonText(getString(R.string.yes))
            setPositiveClickListener { presenter.onCallDispatcherConfirmed() }
        }
                .create()
                .apply { show() }
    }

    /**
     * ACTION_DIAL only fills in the number in a dialer chosen by the user; it needs no call
     * permission and does not place the call.
     */
    override fun dialPhone(inputPhone: String) {
        startActivity(Intent.createChooser(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$inputPhone")),
                getString(R.string.call)
        ))
    }

    /**
     * Asked for by the home map each time it resumes: location permission is requested again
     * without the app's own popup.
     */
    fun performRequestedAction() {
        requestLocationPermissions(false)
    }

    fun dismissCallDispatcherDialog() {
        callDispatcherDialog?.dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(
                this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // Missing or outdated Play services end the activity at once, after offering the fix
        // dialog when the error is user-resolvable; nothing below runs then.
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(this, status, 9000)?.show()
            }
            Toast.makeText(applicationContext, R.string.info_restart, Toast.LENGTH_LONG).show()
            finish()
            return
        }

        // Starts with the drawer closed and locked so it can't be swiped open; openSlidingMenu
        // still opens it from code.
        setDrawerLockEnabled(false)

        val appUpdateManager = InAppUpdateManager.Builder(this, 530)
        // With resumeUpdates(true) and immediate mode, an update already under way is picked up
        // again when the activity comes back.
        appUpdateManager.resumeUpdates(true)
        appUpdateManager.mode(eu.dkaratzas.android.inapp.update.Constants.UpdateMode.IMMEDIATE)
        appUpdateManager.checkForAppUpdate()

        val detector = GestureDetector(
                findViewById<ConstraintLayout>(R.id.activityMainChatMessageView).context,
                FlingGestureListener(this)
        )
        // Touches on the chat message view feed the detector, whose FlingGestureListener reports
        // back to this activity.
        findViewById<ConstraintLayout>(R.id.activityMainChatMessageView).setOnTouchListener(ChatTouchListener(detector))

        // A recreation, as after a rotation, keeps the screens restored with the activity.
        if (savedInstanceState != null) return
        val intent = intent
        if (intent != null) {
            // An intent without extras still ends on the default screen through
            // handleNotificationIntent.
            handleNotificationIntent(intent)
        } else {
            presenter.openDefaultScreen()
        }
    }

    /**
     * true unlocks swiping; false first closes the drawer, then locks it closed, so a locked
     * drawer is never left open.
     */
    fun setDrawerLockEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).closeDrawer(GravityCompat.START)
            findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callDispatcherDialog?.dismiss()
        locationDialog?.dismiss()
        // Dialogs are dismissed so their windows don't outlive the activity; the presenter hears
        // of destruction only when it is final, not for a rotation, since Moxy keeps the presenter
        // across configuration changes.
        if (!isChangingConfigurations) {
            presenter.onViewDestroyed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the dynamic-link lookup in onResume read this new intent. An intent
        // without extras is ignored here, unlike a launch, which opens the default screen.
        setIntent(intent)
        if (intent?.extras != null) {
            handleNotificationIntent(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only code 1, the location settings resolution, is handled; if the user declines,
            // updates are not started here.
            1 -> if (resultCode == Activity.RESULT_OK){
                presenter.startLocationUpdates()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Every visible ProfileFragment opens its photo picker whether the permission was
            // granted or not.
            5 -> supportFragmentManager.fragments.forEach {
                if (it is ProfileFragment && it.isVisible) {
                    it.pickPhoto()
                }
            }
            // On a grant, each visible BonusesRegistrationFragment starts the QR scanner with
            // request code 1004, so that fragment receives the result; a denial or an empty result
            // shows a toast.
            6 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                supportFragmentManager.fragments.forEach {
                    if (it is BonusesRegistrationFragment && it.isVisible) {
                        it.startActivityForResult(Intent(it.activity, ScanQrCodeActivity::class.java),
                                1004)
                    }
                }
            } else {
                Toast.makeText(this, R.string.profile_return_permission_error_message, Toast.LENGTH_SHORT).show()
            }
            1001 -> {
                // Any denied permission ends here silently. With all granted, updates start if
                // location is already on, else the settings check runs and may start them later.
                // An empty result, as when the request is cancelled, passes the loop as if
                // granted.
                for (result in grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        return
                    }
                }
                if (presenter.isLocationEnabled()) {
                    presenter.startLocationUpdates()
                } else {
                    checkLocationSettings()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume reads any dynamic link in the current intent; FirebaseLinkListener handles a
        // hit and failures are dropped. Both listeners are tied to the activity, so they are
        // removed when it stops.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this, FirebaseLinkListener(this))
                .addOnFailureListener(this, OnFailureListener { })
    }

    override fun onStart() {
        super.onStart()
        // Updates are requested on every start and the presenter is told of every stop, matching
        // the time the activity is visible.
        presenter.startLocationUpdates()
    }

    override fun onStop() {
        super.onStop()
        presenter.onViewStopped()
    }

    companion object {
        const val ZERO_CODE = 0
    }
}
