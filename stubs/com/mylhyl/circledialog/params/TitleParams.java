// Stand-in for CircleDialog (not served by any registry): look settings of the title (c = text size px).
package com.mylhyl.circledialog.params;

public class TitleParams {
    public int c;
}
