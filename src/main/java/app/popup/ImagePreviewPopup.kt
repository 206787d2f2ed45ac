/*
 * Shows an image, loaded by Glide from a path, in a drop-down window that closes after ten seconds
 * or on a tap. show() records the path, loads the image and schedules the dismissal. Tapping the
 * content passes the current path to the listener and then dismisses. Each shown path is also
 * stored in FloatCache.
 */
package app.popup

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import app.util2.FloatCache
import com.bumptech.glide.Glide
import com.tormenia.app.R

class ImagePreviewPopup(val context: Context,var path: String) : PopupWindow(context){

    private var imageView: ImageView?=null

    private var listener:OnPathSelectedListener? = null

    val handler = Handler()

    // Closes the preview automatically after a delay
    val dismissRunnable = Runnable {
        dismiss()
    }

    init {
        val contentView=LayoutInflater.from(context).inflate(R.layout.popup_img_preview,null)
        imageView=contentView.findViewById(R.id.mime_iv)

        // The path field is read at tap time, so this reports whatever show() last stored rather
        // than the constructor argument.
        contentView.setOnClickListener {
            listener?.onPathSelected(path = path)
            dismiss()
        }

        setContentView(contentView)

        setBackgroundDrawable(null)
    }

    fun show(view: View?,path:String){

        this.path = path
        try {
            imageView?.let {
                Glide.with(context).load(path).into(it)
            }
            isOutsideTouchable = true
            isOutsideTouchable = false
            isFocusable = true
            // A null anchor closes any open window and skips showing, but the image load above has
            // already started.
            if (view == null) {
                dismiss()
                return
            }

            // Returning here also skips the timer and the cache write.
            if (context is Activity){
                if (context.isDestroyed || context.isFinishing){
                    return
                }
            }
            showAsDropDown(view,0,20,Gravity.CENTER)

            handler.postDelayed(dismissRunnable, 10000)

            // Any dismissal cancels the pending timer, so an early close does not leave the
            // runnable queued.
            setOnDismissListener {
                handler.removeCallbacks(dismissRunnable)
            }

            //添加到缓存
            FloatCache.setCachePath(path)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /*供面板点击事件的回调监听器*/
    interface OnPathSelectedListener {
        fun onPathSelected(path: String)
    }

    fun setListener(itemClickListener: OnPathSelectedListener){
        listener = itemClickListener
    }
}
