/*
 * Shows a two-item drop-down menu below an anchor view and turns taps on its two text rows into
 * numeric indices for one registered listener. init inflates and wires the layout once, show()
 * displays it, and onClick reports the choice and then closes the window.
 */
package app.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.tormenia.app.R

class ActionPopup(context: Context): PopupWindow(context), View.OnClickListener{

    private var contentView:View? = null

    private var listener:OnItemClickListener2? = null

    /**
     * Inflation happens once per instance, so the same window can be shown again without
     * rebuilding its rows.
     */
    init {
        contentView=LayoutInflater.from(context).inflate(R.layout.popup_action,null)
        val deleteFileTV=  contentView?.findViewById<TextView>(R.id.deleteTv)
        val extinguishTV=  contentView?.findViewById<TextView>(R.id.extinguishTv)

        deleteFileTV?.setOnClickListener(this)
        extinguishTV?.setOnClickListener(this)

        setBackgroundDrawable(null)
        setContentView(contentView)
    }

    fun show(view: View){
        isOutsideTouchable = true
        isOutsideTouchable = false
        isFocusable = true
        // The window appears below the anchor, shifted 40 pixels along x.
        showAsDropDown(view,40,0, Gravity.CENTER)
    }

    override fun onClick(view: View) {
        when(view.id){
             // The delete row reports index 0 and the extinguish row index 1. With no listener
             // set, a tap still closes the window.
             R.id.deleteTv->{

                listener?.onItemClick(0)

                dismiss()
            }
            R.id.extinguishTv->{

                listener?.onItemClick(1)

                dismiss()
            }
        }
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener2){
        listener = itemClickListener
    }
    /*供面板点击事件的回调监听器*/
    interface OnItemClickListener2 {
        fun onItemClick(index: Int)
    }

}
