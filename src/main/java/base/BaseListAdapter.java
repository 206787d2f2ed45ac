/*
 * Base of the ListView adapters: keeps the row list given at construction (the caller keeps
 * changing that same list and calls notifyDataSetChanged), returns typed rows from getItem, and
 * carries the listener that rows send their button Messages to (getHandlerListener().onHandlerData)
 * plus the image loading listener passed to remote image loads.
 */
package base;

import android.os.Message;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Receives the Messages sent by row buttons; msg.what tells the action, msg.obj the row item.
     */
    public interface HandlerListener {
        void onHandlerData(Message msg);
    }

    private List<?> list;
    private HandlerListener handlerListener;
    private ImageLoadingListener imageLoadingListener;

    public BaseListAdapter(List<?> list) {
        this.list = list;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the adapter's list (the same list object the caller passed in) and redraws.
     */
    public void cleanList() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return (T) list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public HandlerListener getHandlerListener() {
        return handlerListener;
    }

    public void setHandlerListener(HandlerListener handlerListener) {
        this.handlerListener = handlerListener;
    }

    /**
     * Null unless set; image loads then run without a listener.
     */
    public ImageLoadingListener getImageLoadingListener() {
        return imageLoadingListener;
    }

    public void setImageLoadingListener(ImageLoadingListener imageLoadingListener) {
        this.imageLoadingListener = imageLoadingListener;
    }

    /** Removes the row at position (when there is one) and refreshes the list. */
    public void removeItem(int position) {
        if (list != null && position >= 0 && position < list.size()) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }
}
