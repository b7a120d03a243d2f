/*
 * Lists languages as string pairs, showing the first value and publishing the second through
 * updateLiveData, with one selected position. A tap calls selectPosition, which stores the
 * position, recomputes the pair, posts its second value and rebinds every row. Binding clears each
 * row's selected look and marks only the row at selectedPosition, posting that value again.
 * findSelectedLanguage returns a pair of empty strings when the position falls outside the list.
 */
package com.pelnetec.game.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.pelnetec.R
import kotlin.Pair

class LearnRummyLanguageAdapter(
    private val mContext: Context,
    private  var listOfLanguages: List<Pair<String,String>>,
    private var selectedPosition: Int,)
    : RecyclerView.Adapter<LearnRummyLanguageAdapter.ViewHolder>() {

    private val _updateLiveData = MutableLiveData<String>()
    val updateLiveData: LiveData<String>
        get()  {
            return _updateLiveData
        }

    /**
     * Computed at construction from the constructor's position and list, so a starting position is
     * reflected before any binding.
     */
    private var selectedLanguagePair : Pair<String,String> = findSelectedLanguage()

    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val languageName : TextView = itemView.findViewById(R.id.language_name_tv)!!
        val languageBlock : ConstraintLayout = itemView.findViewById(R.id.language_block)!!
        val languageRadio: ImageView = itemView.findViewById(R.id.language_selector_radio)!!
    }



    private fun onLanguageClick (position: Int,view: View)  {
        selectPosition(position)
    }

    override fun getItemCount(): Int = listOfLanguages.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val language = listOfLanguages[position]

        // Reset all views safely
        updateSelection(holder, false)

        holder.languageName.text = language.first
        // Holders are recycled, so the earlier reset clears stale selection; only the matching row
        // is marked, and each rebind of it posts the value again.
        if (position == selectedPosition) {
            selectedLanguagePair = language

            val selectedLanguage = language.second
            // postValue delivers on the main thread later; several posts before delivery collapse
            // into the last value.
            _updateLiveData.postValue(selectedLanguage)


            updateSelection(holder, true)
        }


        // The listener captures the bound position; notifyDataSetChanged after each selection
        // rebinds rows with current positions.
        holder.languageBlock.setOnClickListener{ onLanguageClick(position,it) }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(mContext).inflate(R.layout.lr_language_option_block,parent,false)
        return ViewHolder(view)

    }

    fun updateSelection(holder: ViewHolder, isSelected: Boolean) {
        holder.languageBlock.isSelected = isSelected
        holder.languageRadio.isSelected = isSelected
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position: Int) {
        selectedPosition = position
        selectedLanguagePair = findSelectedLanguage()
        val selectedLanguage = selectedLanguagePair.second
        _updateLiveData.postValue(selectedLanguage)
        // A full refresh redraws both the previously selected row and the new one.
        notifyDataSetChanged()
    }

    fun findSelectedLanguage() : Pair<String,String>{
        // For a 3-item list, positions -1 or 3 return the empty pair instead of throwing.
        if (selectedPosition < 0 || selectedPosition > itemCount-1 ) return Pair("","")
        return listOfLanguages[selectedPosition]
    }
    
    

}
