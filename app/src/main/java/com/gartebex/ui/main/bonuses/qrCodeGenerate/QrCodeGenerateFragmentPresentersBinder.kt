/*
 * Lets Moxy find and set the fragment's presenter. getPresenterFields lists a single field tagged
 * "presenter" of type QrCodeGeneratePresenter, bind stores the instance Moxy supplies into the
 * fragment, and providePresenter hands the fragment's field back.
 */
package com.gartebex.ui.main.bonuses.qrCodeGenerate

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `QrCodeGenerateFragment$$PresentersBinder` : PresenterBinder<QrCodeGenerateFragment>() {
    override fun getPresenterFields(): List<PresenterField<in QrCodeGenerateFragment>> = listOf(QrCodeGeneratePresenterField())

    inner class QrCodeGeneratePresenterField : PresenterField<QrCodeGenerateFragment>(
        "presenter", null, QrCodeGeneratePresenter::class.java) {

        override fun bind(target: QrCodeGenerateFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as QrCodeGeneratePresenter
        }

        override fun providePresenter(delegateTarget: QrCodeGenerateFragment): MvpPresenter<*> = delegateTarget.presenter
    }
}
