/*
 * Edits a contact's name, detail, phone and address in a full-screen popup and hands the edited
 * values to a ConfirmListener. The fields are prefilled from the constructor arguments. Each of
 * the four fields has a clear button, and a ClearButtonWatcher keeps that button's visibility in
 * step with whether the field holds text. On confirm, the fields are read back into the public
 * String fields and spaces are removed from the phone. A non-empty phone must pass
 * VinValidator.isValid before the listener is called and the popup closes. The cancel button and
 * two other views only dismiss it.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.tuikit.tuichat.R;

import app.util3.StringUtil;
import app.util3.VinValidator;

public class ContactEditPopup extends PopupWindow implements View.OnClickListener {
    public String name;
    public String detail;
    public String phone;
    public String address;
    public View contentView;
    public Context context;
    public EditText nameEdit;
    public ImageView clearNameButton;
    public EditText detailEdit;
    public EditText phoneEdit;
    public EditText addressEdit;
    public TextView cancelButton;
    public TextView confirmButton;
    public ContactEditPopup.ConfirmListener listener;
    public ImageView clearPhoneButton;
    public ImageView clearDetailButton;
    public ImageView clearAddressButton;

    public ContactEditPopup(Context context, String name, String detail, String phone, String address) {
        super(context);
        this.name = name;
        this.detail = detail;
        this.phone = phone;
        this.address = address;
        this.context = context;
        // The fields must be assigned before initViews, because initViews copies them into the
        // edit texts.
        initViews();
    }

    public final void initViews() {
        contentView = LayoutInflater.from(context).inflate(2131493288, null);
        addressEdit = (EditText) contentView.findViewById(2131296590);
        nameEdit = (EditText) contentView.findViewById(2131296592);
        detailEdit = (EditText) contentView.findViewById(2131296593);
        phoneEdit = (EditText) contentView.findViewById(2131296594);
        contentView.findViewById(2131296858).setOnClickListener(this);
        clearNameButton = (ImageView) contentView.findViewById(2131296860);
        clearPhoneButton = (ImageView) contentView.findViewById(2131296862);
        clearDetailButton = (ImageView) contentView.findViewById(2131296861);
        clearAddressButton = (ImageView) contentView.findViewById(2131296859);
        cancelButton = (TextView) contentView.findViewById(2131297529);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        clearAddressButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearDetailButton.setOnClickListener(this);
        clearNameButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        contentView.findViewById(2131297747).setOnClickListener(this);
        // The watchers are attached before the setText calls below, so the prefilled text already
        // fires afterTextChanged and sets each clear button's visibility. A null or empty starting
        // value hides that button.
        nameEdit.addTextChangedListener(new ClearButtonWatcher(clearNameButton));
        phoneEdit.addTextChangedListener(new ClearButtonWatcher(clearPhoneButton));
        detailEdit.addTextChangedListener(new ClearButtonWatcher(clearDetailButton));
        addressEdit.addTextChangedListener(new ClearButtonWatcher(clearAddressButton));
        addressEdit.setText(address);
        detailEdit.setText(detail);
        phoneEdit.setText(phone);
        nameEdit.setText(name);
        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0));

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            // Concatenating with "" turns the Editable into a String. Name, address and detail are
            // taken exactly as typed, with no trimming or checks.
            name = nameEdit.getText() + "";
            address = addressEdit.getText() + "";
            detail = detailEdit.getText() + "";
            // Every space is stripped, so "12 34 5" becomes "12345". The number is validated in
            // that form and passed to the listener in that form.
            phone = phoneEdit.getText().toString().replace(" ", "");
            // an empty phone number is accepted, a non-empty one must be valid
            if (!StringUtil.isEmpty(phone)) {
                // A failed check shows a short toast and returns early. The popup stays open with
                // the typed text in place, but the public fields have already been overwritten by
                // this point.
                if (!VinValidator.isValid(phone)) {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Without a listener, the edits survive only in the public fields after the popup
            // closes.
            if (listener != null)
                listener.onConfirm(name, phone, detail, address);
            dismiss();
            return;
        }
        // Confirm is matched against R.id.tv_confirm before this switch, while the other ids are
        // plain constants. A clear button empties its field, and the field's watcher then hides
        // that same button. Three ids close the popup without reporting anything.
        switch (id) {
            case 2131296860:
                nameEdit.setText("");
                break;
            case 2131296862:
                phoneEdit.setText("");
                break;
            case 2131296861:
                detailEdit.setText("");
                break;
            case 2131297529:
            case 2131296858:
            case 2131297747:
                dismiss();
                break;
            case 2131296859:
                addressEdit.setText("");
                break;
        }
    }

    public void setListener(ContactEditPopup.ConfirmListener listener) {
        this.listener = listener;
    }

    public void showAtBottom(View view) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Ties one clear button to one field. After any text change, the button is shown when at least
     * one character remains and set to GONE when the field is empty.
     */
    public class ClearButtonWatcher implements TextWatcher {
        public View view;

        public ClearButtonWatcher(View view) {

            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // A null view makes the watcher do nothing.
            if (view != null) {
                view.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Values arrive in the order name, phone, detail, address, which differs from the
     * constructor's order of name, detail, phone, address.
     */
    public interface ConfirmListener {
        void onConfirm(String name, String phone, String detail, String address);

    }
}
