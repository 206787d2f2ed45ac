/*
 * Shows a menu of text rows pinned to the end edge of the window and maps a tap on each row to a
 * fixed integer code for one registered listener. init inflates the layout, looks up each row by
 * id and registers this object as the click handler of every row it finds. show() displays the
 * window, and onClick turns the tapped view's id into a code. Unlike the two-item menu, onClick
 * never calls dismiss(), so a tap leaves the window open.
 */
package app.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.tormenia.app.R

class GridMenuPopup(context: Context): PopupWindow(context), View.OnClickListener{

    private var contentView:View? = null

    private var listener:OnItemClickListener2? = null

    /**
     * Each lookup and registration uses a safe call, so a row absent from the layout is simply
     * left without a handler instead of throwing.
     */
    init {
        val inflater=LayoutInflater.from(context)
        contentView=inflater.inflate(R.layout.popup_grid_menu,null)
        val min112Tv=  contentView?.findViewById<TextView>(R.id.min112Tv)
        // min113Tv holds the row with id min114Tv, which onClick reports as 101.
        val min113Tv=  contentView?.findViewById<TextView>(R.id.min114Tv)

        val deleteFileTV=  contentView?.findViewById<TextView>(R.id.menuDeleteTv)
        val extinguishTV=  contentView?.findViewById<TextView>(R.id.menuExtinguishTv)

        val delayShutdown5Tv = contentView?.findViewById<TextView>(R.id.delayShutdown5Tv)
        val previewOnTv      = contentView?.findViewById<TextView>(R.id.previewOnTv)
        val previewOff5Tv    = contentView?.findViewById<TextView>(R.id.previewOff5Tv)
        val checkGoodTv      = contentView?.findViewById<TextView>(R.id.checkGoodTv)
        val centerShotTv     = contentView?.findViewById<TextView>(R.id.centerShotTv)
        val liveOnTv         = contentView?.findViewById<TextView>(R.id.liveOnTv)


        // All nine sector rows share the single onClick dispatch below rather than having handlers
        // of their own.
        val maxSpeedTv3=  contentView?.findViewById<TextView>(R.id.sector3Tv)
        val maxSpeedTv4=  contentView?.findViewById<TextView>(R.id.sector4Tv)
        val maxSpeedTv5=  contentView?.findViewById<TextView>(R.id.sector5Tv)
        val maxSpeedTv6=  contentView?.findViewById<TextView>(R.id.sector6Tv)
        val maxSpeedTv7=  contentView?.findViewById<TextView>(R.id.sector7Tv)
        val maxSpeedTv8=  contentView?.findViewById<TextView>(R.id.sector8Tv)
        val maxSpeedTv9=  contentView?.findViewById<TextView>(R.id.sector9Tv)
        val maxSpeedTv9_5=  contentView?.findViewById<TextView>(R.id.sector9_5Tv)
        val maxSpeedTv10=  contentView?.findViewById<TextView>(R.id.sector10Tv)

        min112Tv?.setOnClickListener(this)
        min113Tv?.setOnClickListener(this)
        deleteFileTV?.setOnClickListener(this)
        extinguishTV?.setOnClickListener(this)
        maxSpeedTv3?.setOnClickListener(this)
        maxSpeedTv4?.setOnClickListener(this)
        maxSpeedTv5?.setOnClickListener(this)
        maxSpeedTv6?.setOnClickListener(this)
        maxSpeedTv7?.setOnClickListener(this)
        maxSpeedTv8?.setOnClickListener(this)
        maxSpeedTv9?.setOnClickListener(this)
        maxSpeedTv9_5?.setOnClickListener(this)
        maxSpeedTv10?.setOnClickListener(this)
        delayShutdown5Tv ?.setOnClickListener(this)
        previewOnTv ?.setOnClickListener(this)
        previewOff5Tv ?.setOnClickListener(this)
        checkGoodTv ?.setOnClickListener(this)
        centerShotTv ?.setOnClickListener(this)
        liveOnTv ?.setOnClickListener(this)

        setBackgroundDrawable(null)
        setContentView(contentView)
    }

    fun show(view: View){
        isOutsideTouchable = true
        isOutsideTouchable = false
        isFocusable = true
        // showAtLocation places the window relative to the window that holds view, not to view
        // itself: it sits at the end edge with a y offset of 100 pixels.
        showAtLocation(view, Gravity.END,0,100)
    }

    /**
     * A view whose id matches no branch falls through the when, and nothing is reported.
     */
    override fun onClick(view: View) {

        when(view.id){
            R.id.min112Tv->{
                listener?.onItemClick(100)
            }
            R.id.min114Tv->{
                listener?.onItemClick(101)
            }
            // Sector codes are not in sequence: sector3Tv reports 110, sector4Tv 111, sector5Tv
            // 666, sector6Tv 112, and sector7Tv through sector10Tv report 667 to 671.
            R.id.sector3Tv  -> listener?.onItemClick(110)
            R.id.sector4Tv  -> listener?.onItemClick(111)
            R.id.sector5Tv  -> listener?.onItemClick(666)
            R.id.sector6Tv  -> listener?.onItemClick(112)
            R.id.sector7Tv  -> listener?.onItemClick(667)
            R.id.sector8Tv  -> listener?.onItemClick(668)
            R.id.sector9Tv  -> listener?.onItemClick(669)
            R.id.sector9_5Tv  -> listener?.onItemClick(670)
            R.id.sector10Tv  -> listener?.onItemClick(671)
            // Codes 102 to 109 run in order down these eight rows, from the delete row to the live
            // row.
            R.id.menuDeleteTv   -> listener?.onItemClick(102)
            R.id.menuExtinguishTv -> listener?.onItemClick(103)
            R.id.delayShutdown5Tv -> listener?.onItemClick(104)
            R.id.previewOnTv -> listener?.onItemClick(105)
            R.id.previewOff5Tv -> listener?.onItemClick(106)
            R.id.checkGoodTv -> listener?.onItemClick(107)
            R.id.centerShotTv -> listener?.onItemClick(108)
            R.id.liveOnTv -> listener?.onItemClick(109)
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one, and taps made before
     * any call are dropped.
     */
    fun setItemClickListener(itemClickListener: OnItemClickListener2){
        listener = itemClickListener
    }

    /*供面板点击事件的回调监听器*/
    interface OnItemClickListener2 {
        fun onItemClick(index: Int)
    }

}
