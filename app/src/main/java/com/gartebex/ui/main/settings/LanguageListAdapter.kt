/*
 * Shows each Language as a row in a RecyclerView, marks the chosen one and reports taps by the
 * language's acronym. The caller owns the list and the callback. The adapter never changes the
 * list, so a new selection shows only once the caller rebinds the rows.
 */
package com.gartebex.ui.main.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.Language
import com.gartebex.util.onClick

class LanguageListAdapter(
    private val languages: List<Language>,
    private val clickListener: (String) -> Unit
) : RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_languages_row, parent, false)
        )
    }

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.itemView.run {
            // The listener is set again on every bind, so a recycled row reports the language that
            // is bound to it now.
            findViewById<LinearLayout>(R.id.rowLanguageLinearLayout).onClick {
                clickListener(language.acronym)
            }

            // The image's selected state follows the model's isSelected flag.
            findViewById<ImageView>(R.id.rowLanguageSelectImageView).isSelected = language.isSelected
            findViewById<TextView>(R.id.rowLanguageTextView).text = language.name
        }
    }

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
