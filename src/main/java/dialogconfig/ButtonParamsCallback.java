/*
 * Button settings hook for CircleDialog: the builder hands over its ButtonParams and the caller changes
 * them in configButton.
 */
package dialogconfig;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

public abstract class ButtonParamsCallback implements ConfigButton {

    public abstract void configButton(ButtonParams params);

    @Override
    public void onConfig(ButtonParams params) {
        configButton(params);
    }
}
