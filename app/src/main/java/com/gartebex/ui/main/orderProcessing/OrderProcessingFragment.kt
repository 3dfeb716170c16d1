/*
 * Shows the live state of one order beside a map, acting as the passive view that the presenter
 * drives. onCreate hands the presenter the order id from the fragment arguments, and the presenter
 * then calls the OrderProcessingView methods here, which set texts, toggle visibility and open
 * dialogs. Taps on the header, call, chat, zoom, change and delete controls go back to the
 * presenter, some through presenter.viewState. A fixed-price panel switches between a dialog scene
 * and a button scene in one shared root, and clicks inside a scene are wired only after its
 * transition ends. Dialog references are kept in fields so a new dialog of the same kind closes
 * the old one first.
 */
package com.gartebex.ui.main.orderProcessing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.gartebex.AppConstants
import com.gartebex.OrderState
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.AlertDialogBuilder
import com.gartebex.countries.DialogController
import com.gartebex.models.ui.CheckItem
import com.gartebex.models.ui.CostInfo
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.common.map.mapImplementation.MapImplementationFragment
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment
import com.gartebex.ui.main.MainActivity
import com.gartebex.util.show
import com.gartebex.util.dpToPx
import com.gartebex.util.ViewUtils
import com.gartebex.util.hide
import com.gartebex.util.hideKeyboard
import com.gartebex.util.onClick
import com.gartebex.util.showSnackbar
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale

/**
 * Extends BaseMapFragment so the map lives on the same screen, and layoutResId names the layout
 * given to that base class.
 */
@Suppress("TooManyFunctions")
class OrderProcessingFragment : BaseMapFragment<OrderProcessingView, OrderProcessingPresenter>(), OrderProcessingView {

    /**
     * Moxy assigns this through the presenter binder; because it is lateinit, reading it before
     * binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: OrderProcessingPresenter

    /**
     * Returns the field as it stands; the binder's providePresenter calls this.
     */
    @ProvidePresenter
    override fun createPresenter(): OrderProcessingPresenter = presenter

    override val layoutResId: Int = R.layout.fragment_order_status_processing

    /**
     * Set in onViewCreated; while it is null, the header tap and setBottomSheetState do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Replaced on every setOrderState call, and dismissDialogs closes only the latest one.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Each field holds the last dialog of its kind, so the next show of that kind dismisses it
     * before building a new one.
     */
    private var callTypeDialog: DialogController? = null
    private var callDriverDialog: DialogController? = null
    private var deleteRouteDialog: DialogController? = null
    /**
     * Both scenes use the root orderStatusFixPriceSceneRoot and need the view, so showPrice,
     * showEstimate, showLoader and setupFixPriceScene must not run before onViewCreated.
     */
    private lateinit var fixPriceDialogScene: Scene
    private lateinit var fixPriceButtonScene: Scene

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the presenter gets no id; when the key is missing, Bundle.getLong
        // returns 0.
        arguments?.let { bundle ->
            presenter.setOrderInfoId(bundle.getLong("idOrderInfo"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the three alert dialogs so none outlives the view it was built over.
        callTypeDialog?.dismiss()
        callDriverDialog?.dismiss()
        deleteRouteDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Entering either scene replaces the content of the shared root with that scene's layout.
        fixPriceDialogScene = Scene.getSceneForLayout(
            requireView().findViewById(R.id.orderStatusFixPriceSceneRoot),
            R.layout.scene_fix_price_dialog,
            requireContext()
        )
        fixPriceButtonScene = Scene.getSceneForLayout(
            requireView().findViewById(R.id.orderStatusFixPriceSceneRoot),
            R.layout.scene_fix_price_button,
            requireContext()
        )
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view's layout
        // params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<LinearLayout>(R.id.orderStatusBottomSheetLinearLayout))
        requireView().findViewById<View>(R.id.orderStatusHeaderView).onClick {
            bottomSheetBehavior?.let {
                // Expanded goes to collapsed, and any other state goes to expanded; calling
                // through viewState lets Moxy deliver the change back to setBottomSheetState.
                presenter.viewState
                    .setBottomSheetState(if (it.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        // showDeleteOrderDialog only asks for confirmation, so this tap does
        // not delete.
        requireView().findViewById<View>(R.id.orderStatusButtonDeleteOrderTextView).onClick {
            presenter.viewState.showDeleteOrderDialog()
        }
        requireView().findViewById<View>(R.id.orderStatusCallImageView).onClick {
            presenter.onCallClick()
        }
        // Chat taps go to a separate listener object that is given this fragment.
        requireView().findViewById<ImageView>(R.id.orderStatusChatImageView).setOnClickListener(ChatClickListener(this))
        requireView().findViewById<View>(R.id.orderStatusZoomPlusImageView).onClick {
            presenter.onZoomPlusClick()
        }
        requireView().findViewById<View>(R.id.orderStatusZoomMinusImageView).onClick {
            presenter.onZoomMinusClick()
        }
        requireView().findViewById<View>(R.id.orderStatusButtonChangeOrderTextView).onClick {
            presenter.onChangeOrderClick()
        }

        // The safe calls let the line do nothing when this layout has no such image view; a tap
        // opens the fix-price dialog scene through showLoader.
        requireView().findViewById<ImageView>(R.id.orderStatusFixedPriceImageView)?.setBackgroundResource(R.drawable.ic_fixed_price_animated)
        requireView().findViewById<ImageView>(R.id.orderStatusFixedPriceImageView)?.onClick {
            showLoader()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            setupToolbar(this, getBackIconRes()) {
                // The keyboard is hidden before the presenter handles the back action.
                view.hideKeyboard()
                presenter.onBackClick()
            }
        }
        // Starts with the fix-price root visible.
        showEmptyState()
    }

    /**
     * Wires the controls of the dialog scene; showLoader calls it when its transition ends,
     * because entering the scene inflates fresh views that have no listeners. A polygon tap runs
     * this wiring again on the same root.
     */
    private fun setupFixPriceScene() {
        fixPriceDialogScene.sceneRoot.run {
            findViewById<ImageView>(R.id.orderStatusPriceDismissImageView)?.onClick {
                presenter.showButton()
            }
            findViewById<ImageView>(R.id.orderStatusPricePolygonImageView)?.onClick {
                setupFixPriceScene()
            }
            findViewById<ImageView>(R.id.orderStatusMinusPriceImageView)?.setOnClickListener {
                presenter.onMinusPriceClick()
            }
            findViewById<ImageView>(R.id.orderStatusPlusPriceImageView)?.setOnClickListener {
                presenter.onPlusPriceClick()
            }
        }
    }

    override fun showAlert(inputPhone: String) {
        // ACTION_DIAL only puts the number into a dialer chooser and does not place the call, so
        // no call permission is needed.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$inputPhone")), getString(R.string.call)))
    }

    override fun showTitle(valueSummKop: String) {
        requireView().findViewById<TextView>(R.id.orderStatusCostValueKopTextView).text = valueSummKop
    }

    override fun showProgress() {
        // Only makes the Lottie view loop forever and hides it; applyOrderState is what starts it
        // and shows it.
        requireView().findViewById<LottieAnimationView>(R.id.orderStatusLottieAnimationView).apply {
            repeatCount = LottieDrawable.INFINITE
            hide()
        }
    }

    override fun setBottomSheetState(count: Int) {
        // The value goes straight through as a BottomSheetBehavior state constant such as
        // STATE_EXPANDED.
        bottomSheetBehavior?.state = count
    }

    override fun setDestinationText(alias: String) {
        requireView().findViewById<TextView>(R.id.orderStatusItemBrandTextView).text = alias
    }

    override fun showError() {
        // Closes the dialogs, then hides the same separator and change-order button that hideRetry
        // hides.
        dismissDialogs()
        requireView().findViewById<View>(R.id.orderStatusSeparationLineView).hide()
        requireView().findViewById<View>(R.id.orderStatusButtonChangeOrderTextView).hide()
    }

    override fun showRoute(orderInfo: OrderInfo) {
        // Both containers are cleared before the widgets are replaced, so nothing from an earlier
        // route stays on screen.
        view?.findViewById<LinearLayout>(R.id.orderStatusOptionsContLinearLayout)?.removeAllViews()
        view?.findViewById<LinearLayout>(R.id.orderStatusAddressContLinearLayout)?.removeAllViews()

        // commitNow runs the transaction synchronously, so both widgets exist when this returns;
        // it throws IllegalStateException after the fragment manager has saved its state.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.orderStatusOptionsContLinearLayout,
                WidgetOrderCheckFragment().apply {
                    arguments = Bundle().apply {
                        // Each check item is copied into a CheckItem by title and cost; when
                        // check.items is null, the widget receives a null list.
                        putParcelableArrayList(
                            "resultCheckItems",
                            orderInfo.check.items
                                ?.map { orderCheckItem -> CheckItem(orderCheckItem.title, orderCheckItem.cost) } as ArrayList<CheckItem>?
                        )
                        putParcelableArrayList("additionalResultCheckItems", null)
                    }
                }
            )
            .replace(
                R.id.orderStatusAddressContLinearLayout,
                WidgetListAddressFragment().apply {
                    arguments = Bundle().apply {
                        // Addresses are passed as a Gson JSON string, not as parcelables.
                        putString("addressesList", Gson().toJson(orderInfo.addresses))
                    }
                }
            )
            .commitNow()
    }

    override fun showPrice(cost: CostInfo, costChangeStep: BigDecimal, currencySign: String) {
        // The same step text fills both the plus and the minus label. For example, a step of 500
        // shows formatAmount(500), a space, then the sign.
        val costStep = "${ViewUtils.formatAmount(costChangeStep)} $currencySign"
        fixPriceDialogScene.sceneRoot.findViewById<TextView>(R.id.orderStatusPlusPriceTextView).text = (costStep)
        fixPriceDialogScene.sceneRoot.findViewById<TextView>(R.id.orderStatusMinusPriceTextView).text = (costStep)
        // Shows fixedAmount when it is set and falls back to amount otherwise.
        fixPriceDialogScene.sceneRoot.findViewById<TextView>(R.id.orderStatusPriceTextView).text =
            "${ViewUtils.formatAmount(cost.fixedAmount ?: cost.amount)} $currencySign"
    }

    override fun showLoader() {
        // ChangeBounds and then Fade run one after the other, and setting the duration on the set
        // applies 100 ms to each child, so the change takes about 200 ms.
        TransitionManager.go(fixPriceDialogScene, TransitionSet().apply {
            ordering = TransitionSet.ORDERING_SEQUENTIAL
            addTransition(ChangeBounds())
            addTransition(Fade())
            duration = 100L
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    // The presenter learns that the dialog is showing as soon as the transition
                    // starts, before its controls are wired.
                    presenter.onFixPriceDialogShown()
                }

                override fun onTransitionEnd(transition: Transition) {
                    // Wiring happens here because the views of the entered scene exist only once
                    // the scene has been entered.
                    setupFixPriceScene()
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        })
    }

    override fun setPickupText(valueDopInfoCar: String) {
        requireView().findViewById<TextView>(R.id.orderStatusSearchInfoText).text = valueDopInfoCar
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // The flag only toggles the visibility of itemCarContLinearLayout and does not set any
        // view's enabled state.
        requireView().findViewById<LinearLayout>(R.id.itemCarContLinearLayout).let {
            if (enabled) it.show() else it.hide()
        }
    }

    override fun showDeleteOrderDialog() {
        // Nothing happens while detached; otherwise an earlier delete dialog is closed first, so
        // only one is ever open.
        context?.let {
            deleteRouteDialog?.dismiss()
            deleteRouteDialog = AlertDialogBuilder(it).apply {
                setTitle(getString(R.string.delete_route))
                setMessage(getString(R.string.help_ordering_deleted))
                setNegativeButtonText(getString(R.string.no))
                setPositiveButtonText(getString(R.string.yes))
                // Only Yes reaches onDeleteOrderConfirmed, and no negative listener is set here.
                setPositiveClickListener {
                    presenter.onDeleteOrderConfirmed()
                }
            }.create()
            deleteRouteDialog?.show()
        }
    }

    override fun setComment(color: String) {
        requireView().findViewById<TextView>(R.id.orderStatusItemColorTextView).text = color
    }

    override fun showCallDriverError() {
        requireView().findViewById<View>(R.id.orderStatusCoordinatorLayout).showSnackbar(resources.getString(R.string.dialog_menu_call_driver_error))
    }

    override fun showEmptyState() {
        // Only makes the fix-price root visible, the same effect as showFixPriceOffer.
        requireView().findViewById<View>(R.id.orderStatusFixPriceSceneRoot).run {
            show()
        }
    }

    override fun hideChatBadge() {
        requireView().findViewById<View>(R.id.orderStatusChatBadgeImageView).hide()
    }

    override fun closeScreen() {
        // Puts a new MapImplementationFragment into the map container; commit here is
        // asynchronous, unlike the commitNow in showRoute.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.orderStatusContMapsFrameLayout,
                MapImplementationFragment()
            )
            .commit()
    }

    override fun showEstimate(fixedCost: BigDecimal, currencySign: String) {
        // Overwrites only the price label of the dialog scene, in the same format as showPrice.
        fixPriceDialogScene.sceneRoot.findViewById<TextView>(R.id.orderStatusPriceTextView).text =
            "${ViewUtils.formatAmount(fixedCost)} $currencySign"
    }

    override fun showPhone(sign: String) {
        // Writes the given sign into orderStatusCostCurrencyShortTextView.
        requireView().findViewById<TextView>(R.id.orderStatusCostCurrencyShortTextView).text = sign
    }

    override fun showTariffName(valueSummRub: String) {
        requireView().findViewById<TextView>(R.id.orderStatusCostValueTextView).text = valueSummRub
    }

    override fun showDriverName(formatRegNum: String) {
        // The value is placed after the order_processing_num string and a space.
        requireView().findViewById<TextView>(R.id.orderStatusRegNumInfoTextView).text = "${getString(R.string.order_processing_num)} $formatRegNum"
    }

    override fun showCallDriverDialog() {
        context?.let {
            // judgeDialogPlaceholder builds the confirmation dialog and replaces any earlier one.
            judgeDialogPlaceholder(it)
        }
    }

    override fun hideRetry() {
        // Same hiding as showError, but dialogs stay open.
        requireView().findViewById<View>(R.id.orderStatusSeparationLineView).hide()
        requireView().findViewById<View>(R.id.orderStatusButtonChangeOrderTextView).hide()
    }

    override fun showPaymentTitle(paymentText: String) {
        requireView().findViewById<TextView>(R.id.orderStatusNamePayTextView).text = paymentText
    }

    /**
     * Builds and shows a new bottom sheet of change-order options on every call, then hides
     * options in three passes: by WORK, then by payment rules, then by the state ordinal.
     */
    override fun setOrderState(currentOrderState: OrderState, isPreOrder: Boolean) {
        context?.let {
            bottomSheetDialog = BottomSheetDialog(it).apply {
                // The coordinator is passed only so layout params resolve; attachToRoot is false
                // because setContentView adds the view to the dialog.
                val changeOrderParamsView = this@OrderProcessingFragment.layoutInflater
                    .inflate(
                        R.layout.dialog_change_order_params,
                        this@OrderProcessingFragment.view?.findViewById<ViewGroup>(R.id.orderStatusCoordinatorLayout),
                        false
                    )
                changeOrderParamsView.findViewById<ImageView>(R.id.dialogChangeOrderParamsCloseImageView).onClick {
                    // Closes through the field, which by then points at this dialog.
                    bottomSheetDialog?.dismiss()
                }

                val changePaymentMethod = changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsChangePaymentMethodTextView)
                changePaymentMethod.onClick {
                    presenter.onChangePaymentMethodClick()
                }

                val changeAddressDetails = changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsAddressDetailsTextView)
                changeAddressDetails.onClick {
                    presenter.onAddressDetailsClick()
                }

                val changeOrderTextView = changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsChangeOptionsTextView)
                changeOrderTextView.onClick {
                    presenter.onChangeOptionsClick()
                }

                val changeCommentTextView = changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsChangeCommentTextView)
                changeCommentTextView.onClick {
                    presenter.onChangeCommentClick()
                }

                // Destination addresses start visible and clickable only for WORK.
                if (currentOrderState == OrderState.WORK) {
                    changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).run {
                        this.show()
                        onClick {
                            presenter.onDestinationAddressesClick()
                        }
                    }
                } else {
                    changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).hide()
                }

                // A null stateId counts as 1 here. A pre-order always hides the payment option;
                // otherwise the option stays only when the id is in changePaymentMethodStatusCode.
                if ((currentOrderState.stateId ?: 1) !in AppConstants.changePaymentMethodStatusCode || isPreOrder) {
                    changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsChangePaymentMethodTextView).hide()
                }

                // branches by the position of the state in OrderState
                when (currentOrderState.ordinal) {
                    // These ordinals keep the visibility set above.
                    1, 7, 8 -> {}
                    // Ordinal 2 also hides destination addresses and options, and leaves address
                    // details, comment and the payment choice made above.
                    2 -> {
                        changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).hide()
                        changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsChangeOptionsTextView).hide()
                    }
                    else -> {
                        // For any other ordinal, only the payment option (when not hidden above)
                        // and, for WORK, destination addresses remain beside the close icon.
                        if (currentOrderState == OrderState.WORK) {
                            changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).show()
                        } else {
                            changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).hide()
                        }
                        changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsAddressDetailsTextView).hide()
                        changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsChangeOptionsTextView).hide()
                        changeOrderParamsView.findViewById<TextView>(R.id.dialogChangeOrderParamsChangeCommentTextView).hide()
                    }
                }

                setContentView(changeOrderParamsView)
                // The sheet is shown immediately once its content is set.
                show()
            }
        }
    }

    override fun showCallTypeDialog(locale: Locale) {
        context?.let {
            callTypeDialog?.dismiss()
            callTypeDialog = AlertDialogBuilder(it).apply {
                // Upper-casing uses the given locale, so locale-specific case rules apply to the
                // title and both buttons.
                setTitle(getString(R.string.choose_call_type).toUpperCase(locale))
                setMessage("")
                setNegativeButtonText(getString(R.string.dialog_driver).toUpperCase(locale))
                setPositiveButtonText(getString(R.string.dialog_dispatcher).toUpperCase(locale))
                // The negative button calls the driver and the positive button calls the
                // dispatcher; the dialog is shown as soon as it is created.
                setNegativeClickListener { presenter.onCallDriverClick() }
                setPositiveClickListener { presenter.onCallDispatcherClick() }
            }.create().apply { show() }
        }
    }

    override fun showPaymentIcon(resId: Int) {
        requireView().findViewById<ImageView>(R.id.orderStatusIconPayImageView).apply {
            // VectorDrawableCompat.create returns null when the resource cannot be loaded, which
            // leaves the image empty while the view is still shown.
            setImageDrawable(VectorDrawableCompat.create(resources, resId, null))
            show()
        }
    }

    override fun showSuccess(bonuses: String) {
        requireView().findViewById<TextView>(R.id.orderStatusCostByBonusesTextView).apply {
            // The bonuses string is the format argument of order_processing_paid_by_bonuses.
            text = getString(R.string.order_processing_paid_by_bonuses, bonuses)
            show()
        }
    }

    override fun setCostPrefixTextSize(textSize: Int, dxMoney: Float) {
        requireView().findViewById<TextView>(R.id.orderStatusCostPrefixTextView).apply {
            // textSize is a TypedValue unit and dxMoney the size in that unit, as
            // TextView.setTextSize(int, float) takes them.
            setTextSize(textSize, dxMoney)
            (layoutParams as LinearLayout.LayoutParams).setMargins(this@OrderProcessingFragment.resources.dpToPx(8f).toInt(), 0, 0, 0)
        }
    }

    override fun showFixPriceButton() {
        // Returns to the button scene, with Fade and ChangeBounds running together for 100 ms.
        TransitionManager.go(fixPriceButtonScene, TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(Fade())
            addTransition(ChangeBounds())
            duration = 100L
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {
                    // The icon is looked up again in the scene root, because entering the scene
                    // replaced the views and the tap must be wired again.
                    fixPriceButtonScene.sceneRoot.findViewById<ImageView>(R.id.orderStatusFixedPriceImageView).onClick {
                        showLoader()
                    }
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        })
    }

    override fun showCostPrefix(prefixText: String) {
        requireView().findViewById<TextView>(R.id.orderStatusCostPrefixTextView).text = prefixText
    }

    override fun showChatBadge() {
        requireView().findViewById<View>(R.id.orderStatusChatBadgeImageView).show()
    }

    override fun showFixPriceOffer() {
        requireView().findViewById<View>(R.id.orderStatusFixPriceSceneRoot).show()
    }

    override fun dismissDialogs() {
        (activity as MainActivity).dismissCallDispatcherDialog()
        bottomSheetDialog?.dismiss()
        callTypeDialog?.dismiss()
        callDriverDialog?.dismiss()
    }

    override fun showCallButton() {
        requireView().findViewById<View>(R.id.orderStatusCallImageView).show()
    }

    override fun hideCallButton() {
        requireView().findViewById<View>(R.id.orderStatusCallImageView).hide()
    }

    /**
     * idMessage is a string resource id, and the snackbar attaches to the constraint layout
     * instead of the coordinator used by showCallDriverError.
     */
    override fun showMessage(idMessage: Int) {
        requireView().findViewById<View>(R.id.orderStatusConstraintLayout).showSnackbar(
            getString(idMessage)
        )
    }

    override fun setOrderStatus(orderState: OrderState, preOrderTime: String) {
        requireView().findViewById<ImageView>(R.id.orderStatusStatusImageView).setImageResource(orderState.imageResource)
        // When stateText is null, the text from the previous state stays.
        orderState.stateText?.let {
            requireView().findViewById<TextView>(R.id.orderStatusStateTextView).setText(it)
        }
        orderState.stateAdditionalText?.let { stateAdditionalText ->
            if (orderState == OrderState.PRE_ORDER) {
                requireView().findViewById<TextView>(R.id.orderStatusStateAdditionalTextView).text = getString(
                    stateAdditionalText,
                    preOrderTime
                )
            } else {
                requireView().findViewById<TextView>(R.id.orderStatusStateAdditionalTextView).setText(stateAdditionalText)
            }
            requireView().findViewById<View>(R.id.orderStatusStateAdditionalTextView).show()
        }
        if (orderState.stateAdditionalText == null) {
            requireView().findViewById<View>(R.id.orderStatusStateAdditionalTextView).hide()
        }
        // The time row appears only for RESERVED with a non-empty time; for example, RESERVED with
        // an empty string hides it.
        if (preOrderTime.isNotEmpty() && orderState == OrderState.RESERVED) {
            requireView().findViewById<TextView>(R.id.orderStatusPreOrderTimeTextView).text = getString(R.string.order_for, preOrderTime)
            requireView().findViewById<View>(R.id.orderStatusPreOrderTimeTextView).show()
        } else {
            requireView().findViewById<View>(R.id.orderStatusPreOrderTimeTextView).hide()
        }
    }

    override fun showComment(comment: String) {
        requireView().findViewById<TextView>(R.id.orderStatusCommentRouteContTextView).text = comment
    }

    override fun applyOrderState(orderState: OrderState) {
        // Each OrderState flag drives one control; the animation starts only when it is not
        // already running, so repeated calls do not restart it.
        requireView().findViewById<LottieAnimationView>(R.id.orderStatusLottieAnimationView).run {
            if (orderState.isShowAnimation) {
                if (!isAnimating) playAnimation()
                show()
            } else {
                if (isAnimating) cancelAnimation()
                hide()
            }
        }
        requireView().findViewById<TextView>(R.id.orderStatusButtonDeleteOrderTextView).run {
            if (orderState.isShowButtonDeleteOrder) {
                show()
            } else {
                hide()
            }
        }
        requireView().findViewById<FrameLayout>(R.id.orderStatusZoomFrameLayout).run {
            if (orderState.isShowButtonZoomMaps) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Closes any earlier call-driver dialog first; only Yes reaches onCallDriverConfirmed.
     */
    private fun judgeDialogPlaceholder(it: Context) {
        callDriverDialog?.dismiss()

        callDriverDialog = AlertDialogBuilder(it).apply {
            setTitle(getString(R.string.dialog_menu_call_driver_title))
            setMessage(getString(R.string.dialog_menu_call_driver_dialog_message))
            setNegativeButtonText(getString(R.string.no))
            setPositiveButtonText(getString(R.string.yes))
            setPositiveClickListener { presenter.onCallDriverConfirmed() }
        }.create()

        callDriverDialog?.show()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
