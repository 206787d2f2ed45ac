// Stand-in for CircleDialog (not served by any registry): look settings of the bottom button (d = text colour).
package com.mylhyl.circledialog.params;

public class ButtonParams {
    public int d;
}
