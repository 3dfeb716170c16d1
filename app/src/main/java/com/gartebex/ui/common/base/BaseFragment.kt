/*
 * Supplies the shared plumbing for the app's fragments. Dagger injects each fragment when it
 * attaches, before onCreateView inflates the layout the subclass names. The toolbar helper
 * installs a given toolbar as the host activity's action bar. getBackEnabled and consumesBackPress
 * are the hooks BaseActivity polls, in fragment order, when back is pressed.
 */
package com.gartebex.ui.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import com.gartebex.client.milleniumtashkent.R

import moxy.MvpAppCompatFragment

import javax.inject.Inject

abstract class BaseFragment : MvpAppCompatFragment(), HasAndroidInjector {

    companion object {
        const val NO_FLAGS = 0
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Each subclass supplies this layout, which onCreateView inflates.
     */
    protected abstract val layoutResId: Int

    private val toolbarLazy: Toolbar by lazy {
        // Resolved once on first access; the cast throws if there is no activity or no toolbar
        // view.
        activity?.findViewById<Toolbar>(R.id.toolbar) as Toolbar
    }

    private val backIconRes: Int = R.drawable.ic_arrow_back_black_16dp

    protected fun getBackIconRes() = backIconRes

    private val backIconWhiteRes: Int = R.drawable.ic_arrow_back_white

    protected fun getBackIconWhiteRes() = backIconWhiteRes

    private var backEnabled: Boolean = true

    /**
     * BaseActivity asks consumesBackPress only of fragments returning true here.
     */
    open fun getBackEnabled(): Boolean = backEnabled

    /**
     * The cast throws unless the fragment is attached to an AppCompatActivity, so call this only
     * after attachment. The title is hidden and the navigation icon defaults to the plain back
     * arrow.
     */
    protected fun setupToolbar(toolbar: Toolbar, navigationIcon: Int = R.drawable.ic_arrow_back, navigationOnClickListener: () -> Unit) {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        toolbar.apply {
            setNavigationIcon(navigationIcon)
            setNavigationOnClickListener(NavigationClickListener(navigationOnClickListener))
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so fields are ready before any lifecycle code uses
        // them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself. Attaching it here as well would add it twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(layoutResId, container, false)

    /**
     * Returning true stops the activity's default back handling.
     */
    open fun consumesBackPress(): Boolean = false
}
