/*
 * Title settings hook for CircleDialog: the builder hands over its TitleParams and the caller changes
 * them in configTitle.
 */
package dialogconfig;

import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.TitleParams;

public abstract class TitleParamsCallback implements ConfigTitle {

    public abstract void configTitle(TitleParams params);

    @Override
    public void onConfig(TitleParams params) {
        configTitle(params);
    }
}
