/*
 * Item-list settings hook for CircleDialog: the builder hands over its ItemsParams and the caller
 * changes them in configure.
 */
package dialog;

import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ItemsParams;

public abstract class ItemsParamsCallback implements ConfigItems {

    public abstract void configure(ItemsParams params);

    @Override
    public void onConfig(ItemsParams params) {
        configure(params);
    }
}
