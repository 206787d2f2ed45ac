// Stand-in for CircleDialog (not served by any registry): look settings of the item list (b = item height px, g = text size px).
package com.mylhyl.circledialog.params;

public class ItemsParams {
    public int b;
    public int g;
}
