/*
 * Items settings hook for CircleDialog: the builder hands over its ItemsParams and the caller changes
 * them in configItems.
 */
package dialogconfig;

import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ItemsParams;

public abstract class ItemsParamsCallback implements ConfigItems {

    public abstract void configItems(ItemsParams params);

    @Override
    public void onConfig(ItemsParams params) {
        configItems(params);
    }
}
