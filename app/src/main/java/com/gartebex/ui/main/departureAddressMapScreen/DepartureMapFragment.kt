/*
 * Drives the departure-address map screen: a Moxy presenter decides what to show and calls the
 * view methods here, and each click is passed back through createPresenter(). Show and hide calls
 * mostly fade or slide views with short property animations, cancelling any animation already
 * running on the same view first. Driver cars are kept in driverMarkers, keyed by driver id, so
 * each update only rebuilds markers that are new or have moved. The registration arrow hint plays
 * in one shared AnimatorSet, which is cancelled and replaced before each new round. Most methods
 * use requireView(), so they must run while the fragment has a view.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.customView.MapPinView
import com.gartebex.ui.customView.PagingState
import com.gartebex.ui.main.MainActivity
import com.gartebex.util.ViewUtils
import moxy.presenter.InjectPresenter

/**
 * Moxy fills the injected presenter field, and createPresenter() returns that same instance, so
 * the base class and every click handler here share one presenter.
 */
class DepartureMapFragment : BaseMapFragment<IDepartureMapView, DepartureMapPresenter>(), IDepartureMapView {

    @InjectPresenter
    lateinit var presenter: DepartureMapPresenter

    override val layoutResId: Int
        get() = R.layout.fragment_map_over_departure
    override fun createPresenter()  = presenter
    /**
     * Not reused between rounds: cancelArrowAnimations swaps in a fresh set, and
     * startArrowAnimation adds to whichever set is current. So the order is always cancel, then
     * add the three arrows, then start.
     */
    private var arrowAnimatorSet = AnimatorSet()
    /**
     * Holds the markers now on the map, keyed by the driver id as a string; updateDriverMarkers
     * keeps it in step with the latest driver list.
     */
    private val driverMarkers: MutableMap<String, DriverMarker> = mutableMapOf()

    override fun hideToolbar() {
        toolbar?.let { ViewUtils.hide(it) }
    }
    override fun showToolbar() {
        toolbar?.let { ViewUtils.show(it) }
    }

    /**
     * Same steps as startArrowSequence; the 0, 125 and 250 ms delays offset the fades of the three
     * arrows.
     */
    override fun showArrowHint() {
        cancelArrowAnimations()
        val firstArrow: ImageView = requireView().findViewById(R.id.toolbarRequestRegistrationFistArrowImageView)
        val secondArrow: ImageView = requireView().findViewById(R.id.toolbarRequestRegistrationSecondArrowImageView)
        val thirdArrow: ImageView = requireView().findViewById(R.id.toolbarRequestRegistrationThirdArrowImageView)
        startArrowAnimation(firstArrow, 0)
        startArrowAnimation(secondArrow, 125)
        startArrowAnimation(thirdArrow, 250)
        arrowAnimatorSet.start()
    }

    override fun stopArrowAnimations() {
        cancelArrowAnimations()
    }

    override fun hideLocateMe() {
        animateLocateMeAlpha(0f)
    }

    override fun showLocateMe() {
        animateLocateMeAlpha(1f)
    }


    override fun hideAddress() {
        animateAddressAlpha(0f)
    }

    override fun showAddress() {
        animateAddressAlpha(1f)
    }


    override fun hideFooter() {
        val footer: ConstraintLayout =
            requireView().findViewById(R.id.departureMapFragmentFooterConstraintLayout)
        // Slides the footer down by its own height so it ends just below its laid-out position;
        // before layout the height is 0 and the footer does not move.
        animateFooterTranslation(footer.height.toFloat())
    }

    override fun showFooter() {
        val footer: View = requireView().findViewById(R.id.departureMapFragmentFooterConstraintLayout)
        ViewUtils.show(footer)
        animateFooterTranslation(0f)
        val recyclerView: View = requireView()
            .findViewById(R.id.departureMapFragmentFavoriteAddressesRecyclerView)
        // The reported footer height is 64f, plus the favourites list height after
        // ViewUtils.pxToDp when the list is visible; if that returns 80f, the presenter receives
        // 144f.
        if (ViewUtils.isViewVisible(recyclerView)){
            val addressesRecyclerView: RecyclerView = requireView().findViewById(R.id.departureMapFragmentFavoriteAddressesRecyclerView)
            val height = ViewUtils.pxToDp(
                resources,
                addressesRecyclerView.height
            )
            createPresenter().setFooterHeight(height+64f)
        }else{
            createPresenter().setFooterHeight(64f)
        }
    }
    override fun updatePinState(pinState: PagingState) {
        requireView().findViewById<MapPinView>(R.id.stateablePin).setPinState(pinState)
    }

    override fun moveDriverMarkers() {
        driverMarkers.values.forEach { moveDriverMarker(it) }
    }

    /**
     * The flag goes straight to setDrawerLockEnabled. When not registered, the registration banner
     * is shown, its click goes to the presenter and the arrow hint starts; when registered, the
     * arrows are cancelled and the banner is hidden.
     */
    override fun setRegistrationMode(isRegister: Boolean) {
        val mainActivity: MainActivity? = activity as MainActivity
        if (!isRegister) {
            ViewUtils.show(requireView().findViewById(R.id.toolbarRequestRegistrationFrameLayout))
            mainActivity?.setDrawerLockEnabled(isRegister)
            ViewUtils.setOnClickListener(requireView().findViewById(R.id.toolbarRequestRegistrationFrameLayout)) {
                createPresenter().onRegistrationClick()
            }
            startArrowSequence()
        } else {
            mainActivity?.setDrawerLockEnabled(isRegister)
            cancelArrowAnimations()
            ViewUtils.hide(requireView().findViewById(R.id.toolbarRequestRegistrationFrameLayout))
        }
    }
    override fun requestLocationPermissions() {
        (activity as MainActivity).requestLocationPermissions(true)

    }
    override fun requestActivityAction() {
        (activity as MainActivity).performRequestedAction()
    }
    /**
     * Uses view? rather than requireView(), so a call made after the view is gone does nothing
     * instead of throwing.
     */
    override fun showMessage(message: String) {
        view?.findViewById<TextView>(R.id.departureMapFragmentOverMessageInfoTextView)?.let {
            it.text = message
        }
        view?.findViewById<TextView>(R.id.departureMapFragmentOverMessageInfoTextView)?.let {view->
            ViewUtils.show(view)
        }
    }
    override fun showMessage(messageResId: Int) = showMessage(getString(messageResId))
    override fun hideMessage() {
        val messageInfoTextView: TextView = requireView()
            .findViewById(R.id.departureMapFragmentOverMessageInfoTextView)
        ViewUtils.hide(messageInfoTextView)
    }
    /**
     * Sets the alpha on the outer viewLocateMe, while animateLocateMeAlpha fades the inner image;
     * the two alphas multiply. Full alpha is paired with the normal location click.
     */
    override fun restoreLocateMe() {
        requireView().findViewById<View>(R.id.viewLocateMe).alpha = 1.0f
        ViewUtils.setOnClickListener(requireView().findViewById(R.id.viewLocateMe)) {
            createPresenter().onCurrentLocationClick()
        }
    }

    /**
     * The dimmed button stays clickable, but its clicks go to onDisabledCurrentLocationClick
     * instead.
     */
    override fun dimLocateMe() {
        requireView().findViewById<View>(R.id.viewLocateMe).alpha = 0.7f
        ViewUtils.setOnClickListener(requireView().findViewById(R.id.viewLocateMe)) {
            createPresenter().onDisabledCurrentLocationClick()
        }
    }

    /**
     * Menu mode shows the menu icon and any other mode shows a back arrow; both icons call
     * onMenuClick, so the presenter decides what the tap means.
     */
    override fun setMenuMode(isMenuMode: Boolean) {
        (activity as MainActivity).setDrawerLockEnabled(isMenuMode)
        toolbar?.let {
            val iconId = if (isMenuMode) R.drawable.ic_menu else R.drawable.ic_arrow_back
            setupToolbar(
                it,
                iconId
            ) { createPresenter().onMenuClick() }
        }
    }
    override fun openSlidingMenu() {
        if (activity != null) (activity as MainActivity).openSlidingMenu()
    }


    private var toolbar: Toolbar? = null

    /**
     * The change-address handler reads the address text when it is clicked, not when it is set up.
     * The pin starts in LoadingState until the presenter sends a state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        ViewUtils.setOnClickListener(requireView().findViewById(R.id.departureMapFragmentChangeAddressTextView)) {createPresenter().onChangeAddressClick(requireView().findViewById<TextView>(R.id.departureMapFragmentAddressTextView).text.toString()) }
        ViewUtils.setOnClickListener(requireView().findViewById(R.id.viewLocateMe)) {
            createPresenter().onCurrentLocationClick()
        }
        ViewUtils.setOnClickListener(requireView().findViewById(R.id.departureMapFragmentAcceptImageView)) {createPresenter().onAcceptClick()}
        ViewUtils.setOnClickListener(requireView().findViewById(R.id.departureMapFragmentChooseAddressRelativeLayout)) { createPresenter().onChooseAddressClick() }
        requireView().findViewById<MapPinView>(R.id.stateablePin).setPinState(PagingState.LoadingState)
    }


    /**
     * The drawer lock is set here and cleared in onStop, both only when the presenter asks for it,
     * so the lock lasts only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        if (createPresenter().isDrawerLockRequired())(activity as MainActivity).setDrawerLockEnabled(true)
    }
    override fun onStop() {
        super.onStop()
        if (createPresenter().isDrawerLockRequired())(activity as MainActivity).setDrawerLockEnabled(false)
    }
    override fun onResume() {
        super.onResume()
        createPresenter().onResume()
    }

    /**
     * Always reports the back press as consumed; the presenter alone decides what back does.
     */
    override fun consumesBackPress(): Boolean {
        createPresenter().onBackPressed()
        return true
    }

    /**
     * A null or empty list hides the favourites list. Null also keeps the old adapter, while an
     * empty list still installs a new adapter over it.
     */
    override fun setFavoriteAddresses(addresses: List<FavoriteAddress>?) {
        if (addresses == null || addresses.isEmpty()) {
            ViewUtils.hide(
                requireView().findViewById(R.id.departureMapFragmentFavoriteAddressesRecyclerView)
            )
        } else {
            ViewUtils.show(
                requireView().findViewById(R.id.departureMapFragmentFavoriteAddressesRecyclerView)
            )
        }
        addresses?.let { list ->
            val recyclerView = requireView()
                .findViewById<RecyclerView>(R.id.departureMapFragmentFavoriteAddressesRecyclerView)
            val adapter = FavoriteAddressAdapter(list) { address ->
                createPresenter().onFavoriteAddressSelected(address)
            }
            recyclerView.adapter = adapter
        }
    }


    /**
     * The first pass removes markers for drivers no longer listed. It iterates a copy of the keys
     * because it removes entries from the map as it goes.
     */
    override fun updateDriverMarkers(drivers: List<DriverInfo>) {
        driverMarkers.keys.toList().forEach { driverId ->
            val existingDriver = drivers.find { driverId == it.id.toString() }
            if (existingDriver == null) {
                driverMarkers.remove(driverId)?.run {
                    removeDriverMarker(this)
                }
            }
        }
        drivers.forEach { newDriver ->
            val newDriverId = newDriver.id.toString()
            val oldMarker: DriverMarker? = driverMarkers[newDriverId]
            // A driver with no marker yet gives null on the left, so it gets one whenever its
            // position is non-null. A driver whose position is unchanged keeps its old marker even
            // if its angle has changed.
            if (oldMarker?.position != newDriver.position) {
                driverMarkers[newDriverId]?.let {
                    removeDriverMarker(it)
                }
                // Decodes the car icon again for each driver that needs a marker and rotates it by
                // the driver angle in degrees, with filtering on. At angles that are not multiples
                // of 90 the rotated bitmap is larger than the icon.
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.car_icon)
                val rotationAngle = newDriver.angle.toFloat()
                val matrix = Matrix().apply { postRotate(rotationAngle) }
                val rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
                DriverMarker(
                    rotatedBitmap,
                    0.5f,
                    0.5f,
                    newDriver.id.toString(),
                    newDriver.position
                ).also {
                    addMarker(it)
                    // Replaces any earlier entry for this id, so the map never holds two markers
                    // for one driver.
                    driverMarkers[newDriverId] = it
                }
            }
        }


    }
    override fun showDriverMarkers() {
        driverMarkers.values.forEach { showDriverMarker(it) }
    }

    override fun setAddressName(addressName: String) {
        val addressTextView: TextView =
            requireView().findViewById(R.id.departureMapFragmentAddressTextView)
        // An empty name shows the point_to_maps prompt instead of a blank field.
        if (addressName.isEmpty()){
            addressTextView.text = getString(R.string.point_to_maps)

        }else {
            addressTextView.text = addressName
        }
    }

    /**
     * Cancels the set and drops its listeners so start actions from an earlier round are not run
     * when the hint starts again; the next round plays in a new, empty set.
     */
    private fun cancelArrowAnimations() {
        arrowAnimatorSet.apply {
            cancel()
            removeAllListeners()
            // Inside apply, the calls above act on the old set; this line replaces the field with
            // an empty set.
            arrowAnimatorSet = AnimatorSet()
        }
    }

    /**
     * Cancelling first stops a fade that is still running from fighting the new one when show and
     * hide come in quick succession.
     */
    private fun animateAddressAlpha(alpha: Float) {
        val addressLayout = requireView().findViewById<ConstraintLayout>(R.id.departureMapFragmentAddressLinearLayout)
        addressLayout.animate()
            .cancel()
        addressLayout.animate()
            .alpha(alpha)
            .setDuration(100)
            .start()
    }

    private fun animateLocateMeAlpha(alpha: Float) {
        // The image sits inside viewLocateMe; the null-safe lookup makes this a no-op when there
        // is no view.
        val view: View? = this.view?.findViewById<View>(R.id.viewLocateMe)?.findViewById<View>(R.id.locateMeImageView)
        view?.let {
            it.animate()
                .cancel()
            it.animate().alpha(alpha)
                .setDuration(100)
                .start()
        }
    }

    private fun animateFooterTranslation(translation: Float) {
        val footer: ConstraintLayout = requireView().findViewById(R.id.departureMapFragmentFooterConstraintLayout)
        footer.animate().apply {
            cancel()
            translationY(translation)
        }.setDuration(200).start()
    }
    private fun startArrowAnimation(arrow: ImageView, delay: Long) {
        arrow.apply {
            val startPosition = translationX
            // Moves each arrow from its current offset until it is fully past the right edge. With
            // a 1080 px wide screen, start 0 and a 48 px arrow, the end is 1128.
            val endPosition = this@DepartureMapFragment.resources.displayMetrics.widthPixels + startPosition + width
            // When the set starts, each arrow is hidden and put back at its starting offset, so a
            // new round does not begin where the last one stopped.
            ViewUtils.addOnStartAction(arrowAnimatorSet) {
                ViewUtils.hide(arrow)
                translationX = startPosition
            }
            // With one value given, the animation runs from the current translationX, which the
            // start action has just reset.
            ObjectAnimator.ofFloat(arrow, View.TRANSLATION_X, endPosition).apply {
                duration = 2100
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                // Each repeat fires two fades that are not part of the set. The fade-in runs for
                // 750 ms after the delay, and the fade-out starts at 750 plus the delay and lasts
                // 1250 minus the delay. So every arrow is fully faded by 2000 ms, inside the 2100
                // ms pass; with a delay of 250 it fades in from 250 to 1000 and out from 1000 to
                // 2000.
                ViewUtils.addOnRepeatAction(this) {
                    ObjectAnimator.ofFloat(arrow, View.ALPHA, 1f)
                        .apply {
                            startDelay = delay
                            duration = 750
                            start()
                        }
                    ObjectAnimator.ofFloat(arrow, View.ALPHA, 0f)
                        .apply {
                            startDelay = 750 + delay
                            duration = 1250 - delay
                            start()
                        }
                }
                arrowAnimatorSet.play(this)
            }
            ViewUtils.show(arrow)
        }

    }

    /**
     * Cancels first so a running hint is not joined by a second set of arrow animators.
     */
    private fun startArrowSequence() {
        cancelArrowAnimations()

        val firstArrow: ImageView = requireView().findViewById(R.id.toolbarRequestRegistrationFistArrowImageView)
        val secondArrow: ImageView = requireView().findViewById(R.id.toolbarRequestRegistrationSecondArrowImageView)
        val thirdArrow: ImageView = requireView().findViewById(R.id.toolbarRequestRegistrationThirdArrowImageView)
        startArrowAnimation(firstArrow, 0)
        startArrowAnimation(secondArrow, 125)
        startArrowAnimation(thirdArrow, 250)
        arrowAnimatorSet.start()
    }

    override fun movePinTo(x: Int, y: Int) {
        // New params replace any earlier margins or gravity on the pin. The left margin centres
        // the pin on x, for example x 540 and width 60 gives 510.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val pin = requireView().findViewById<MapPinView>(R.id.stateablePin)
        params.leftMargin = x - (pin.width / 2)
        pin.layoutParams = params
        // Puts the pin's bottom edge at y, so y 900 with height 120 gives 780.
        // ViewPropertyAnimator starts on its own without an explicit start().
        pin.animate().translationY(y.toFloat()-pin.height)
    }

    /**
     * The toolbar's clickable flag is switched together with the accept image here and in
     * showAcceptButton.
     */
    override fun disableAccept() {
        toolbar?.isClickable = false
        ViewUtils.hide(requireView().findViewById(R.id.departureMapFragmentAcceptImageView))
    }
    override fun showAcceptButton() {
        toolbar?.isClickable = true
        ViewUtils.show(requireView().findViewById(R.id.departureMapFragmentAcceptImageView))
    }
}
