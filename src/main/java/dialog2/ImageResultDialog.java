/*
 * Dialog that shows one drawable picked by an integer type and closes when the view with the
 * dismiss id is clicked.
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageResultDialog extends Dialog implements View.OnClickListener {
    public int type;

    public ImageResultDialog(@NonNull Context context, int type) {
        super(context, 2131886322);
        setContentView(2131492910);
        this.type = type;
        updateImage();
    }

    public final void updateImage() {
        // The listener is registered on every updateImage call, so type can be changed and
        // updateImage called again to swap the image.
        getWindow().findViewById(2131296561).setOnClickListener(this);
        ImageView imageView = (ImageView) getWindow().findViewById(2131296901);
        int anIntID = 2131624002;
        // Types 1 to 4 each pick a drawable; any other type keeps the initial value, which is the
        // same drawable as type 1.
        switch (type) {
            case 1:
                anIntID = 2131624002;
                break;
            case 2:
                anIntID = 2131624004;
                break;
            case 3:
                anIntID = 2131624005;
                break;
            case 4:
                anIntID = 2131624003;
                break;
        }
        imageView.setImageResource(anIntID);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296561:
                dismiss();
                break;
            default:
                break;
        }
    }
}
