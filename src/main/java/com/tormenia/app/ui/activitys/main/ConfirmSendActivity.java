/*
 * Lets a shop user fill in or pick a deliverer for one order, optionally attach a photo uploaded
 * to OSS, and send the name, phone and image URL to the server. initValue reads the order id and
 * origin from the intent and requests the shop's deliverers. The reply fills list, which feeds
 * both the name-field dropdown (through moptionEntityList and mAdapter) and the DelivererPopup. A
 * chosen photo goes through takeSuccess to the OSS upload, whose onSuccess stores the public URL
 * in strImg. Confirm posts the form, and the reply in NetWorkCall tells the originating screen and
 * closes this one.
 */
package com.tormenia.app.ui.activitys.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.dialog.ShopdelivererMoudle;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.activitys.ShowImageActivity;
import com.tormenia.app.ui.activitys.web.activity.WebViewActivity;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.DelivererAdapter;
import app.api.ApiRequests;
import net.NetworkCallback;
import app.crash.CrashHandler;
import dialogconfig.ButtonParamsCallback;
import dialogconfig.ItemsParamsCallback;
import dialogconfig.TitleParamsCallback;
import app.util2.ActivityNavigator;
import app.util2.RepeatRequestGuard;
import app.oss.OssUploader;
import reflect.ReflectPayload;
import app.permission.PermissionUtils;
import photo.TakeResult;
import app.popup.DelivererPopup;
import stack.ActivityStack;
import toast.ToastHelper;
import app.util3.Logger;
import app.util3.StringUtil;
import app.util3.VinValidator;

public class ConfirmSendActivity extends CJMLPermissionsActivity implements  OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    private String TAG = ConfirmSendActivity.class.getSimpleName();
    /**
     * Intent extra keys, written only by startConfirmSendActivity and read back in initValue.
     */
    private static final String ORDERID_KEY = "ORDERID_KEY";
    private static final String FROM_KEY = "FROM_KEY";

    /**
     * Values for the from extra; NetWorkCall uses them to choose which screen to notify after
     * sending, and any other value, including the default -1, notifies no screen.
     */
    public static final int from_OrderHistoryActivity = 2;
    public static final int from_WebViewActivity = 1;

    private FrameLayout v_cancel;
    private ImageView iv_clear_all;
    private EditText edt_name;
    private EditText edt_phone;
    private ImageView iv_clear_name;
    private ImageView iv_clear_phone;
    private ImageView iv_delivery_boy;
    private TextView tv_info;
    private ImageView iv_upload;
    private ImageView iv_clear_info;
    private ListView listView;
    private TextView tv_confirm;

    /**
     * Sent as a decimal string with both the deliverer query and the upload; it is 0 when the
     * extra is missing.
     */
    private int orderID;
    /**
     * Created on the first showDeliveryWindow call that finds two or more deliverers, then reused;
     * it is also dismissed on cancel and in onStop.
     */
    private DelivererPopup mDeliveryPopWindow;
    /**
     * All deliverers from the server, appended in NetWorkCall; the popup holds this same list, and
     * the name search reads it.
     */
    private List<ShopdelivererMoudle.DelivererBean> list = new ArrayList<>();

    // 下拉列表
    private List<ShopdelivererMoudle.DelivererBean> moptionEntityList = new ArrayList<>();
    /**
     * The adapter wraps moptionEntityList itself, so the watcher refills that list in place and
     * only needs notifyDataSetChanged.
     */
    private DelivererAdapter mAdapter = new DelivererAdapter(moptionEntityList);

    /**
     * Snapshot of the form taken when confirm is pressed; after a successful send, NetWorkCall
     * forwards these same values to WebViewActivity.
     */
    private String srtName = "";
    private String strPhone = "";
    /**
     * Public URL of the uploaded photo, or empty when there is none; it is sent as it stands.
     */
    private String strImg = "";
    /**
     * Set by selectDeliver just before it writes the name, so the watcher skips the search for
     * that programmatic change; the watcher resets it afterwards.
     */
    private boolean select = false;
    private int from = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Configured before super.onCreate so these values are already set when the base class's
        // onCreate runs.
        setExtendsCJMLCommonActivity(false);
        setHasTakePhoto(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliverer_confirm);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the uploader once this screen is destroyed.
        OssUploader.release();
    }

    @Override
    public void initControl() {
        super.initControl();
        v_cancel = (FrameLayout) findViewById(R.id.v_cancel);
        iv_clear_all = (ImageView) findViewById(R.id.iv_clear_all);
        edt_name = (EditText) findViewById(R.id.edt_name);
        edt_phone = (EditText) findViewById(R.id.edt_phone);
        iv_clear_name = (ImageView) findViewById(R.id.iv_clear_name);
        iv_clear_phone = (ImageView) findViewById(R.id.iv_clear_phone);
        iv_delivery_boy = (ImageView) findViewById(R.id.iv_delivery_boy);

        tv_info = (TextView) findViewById(R.id.tv_info);
        iv_upload = (ImageView) findViewById(R.id.iv_upload);

        iv_clear_info = (ImageView) findViewById(R.id.iv_clear_info);

        listView = (ListView) findViewById(R.id.listView);

        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        v_cancel.setOnClickListener(this);
        iv_clear_all.setOnClickListener(this);
        iv_clear_name.setOnClickListener(this);
        iv_clear_phone.setOnClickListener(this);
        iv_delivery_boy.setOnClickListener(this);
        iv_clear_info.setOnClickListener(this);
        iv_upload.setOnClickListener(this);

        edt_name.addTextChangedListener(new InputTextWatcher(edt_name));
        edt_phone.addTextChangedListener(new InputTextWatcher(edt_phone));
        tv_info.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);


    }

    @Override
    public void initValue() {
        super.initValue();
        setOnDrawerBackEnabled(false);

        orderID = getIntent().getIntExtra(ORDERID_KEY, 0);
        // -1 when absent, which matches neither origin constant.
        from = getIntent().getIntExtra(FROM_KEY, -1);

        // The reply arrives later in NetWorkCall, so list stays empty until then and
        // showDeliveryWindow reports that no deliverer exists.
        ApiRequests.getShopDeliverers(this, this, "", Integer.toString(orderID));

        mAdapter.setListener(new DelivererAdapter.DelivererActionListener() {
            @Override
            public void onDelivererClick(int position) {
                // Hides the dropdown before filling the fields; the fill does not reopen it
                // because selectDeliver sets select.
                listView.setVisibility(View.GONE);
                selectDeliver(moptionEntityList.get(position));
            }

            @Override
            public void onDelivererCall(int position, DelivererAdapter adapter) {

            }
        });

        // The dropdown only selects, so its call button is hidden and onDelivererCall above is
        // left empty.
        mAdapter.setShowCallButton(false);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The cancel area and the clear-all icon both close the screen the same way,
            // dismissing the popup first if it exists.
            case R.id.v_cancel:
                if (mDeliveryPopWindow != null) {
                    mDeliveryPopWindow.dismiss();
                }
                ActivityNavigator.finishActivityNoAnim(this);
                break;
            case R.id.iv_clear_all:
                if (mDeliveryPopWindow != null) {
                    mDeliveryPopWindow.dismiss();
                }
                ActivityNavigator.finishActivityNoAnim(this);
                break;
            case R.id.iv_clear_name:
                edt_name.setText("");
                break;
            case R.id.iv_clear_phone:
                edt_phone.setText("");
                break;
            case R.id.iv_delivery_boy:
                showDeliveryWindow();
                break;
            case R.id.tv_info:
                selectPic();
                break;
            case R.id.iv_upload:
                // Previews only when a photo has been uploaded; ShowImageActivity gets a one-item
                // list starting at index 0.
                if(strImg!=null&&strImg.length()>0){
                    ArrayList<String> listImg=new ArrayList<>();
                    listImg.add(strImg);
                    ShowImageActivity.startShowImage(this,listImg,0);
                }
                break;
            case R.id.iv_clear_info:
                // Drops the photo: both icons hide and strImg is emptied, so a later confirm sends
                // no image.
                iv_upload.setVisibility(View.INVISIBLE);
                strImg = "";
                iv_clear_info.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_confirm:
                // The guard key makes rapid repeated taps on confirm count as one request while
                // the guard treats them as repeats.
                if (!RepeatRequestGuard.isRepeatRequest("ConfirmSendActivity_tv_confirm")) {
                    srtName = edt_name.getText().toString();
                    // Spaces are stripped before the check, so 138 0000 0000 is sent as
                    // 13800000000.
                    strPhone = edt_phone.getText().toString().replace(" ", "");
                    // An empty phone skips validation and is sent empty; a non-empty value must
                    // pass VinValidator.isValid, otherwise a toast shows and nothing is sent.
                    if (!StringUtil.isEmpty(strPhone) && !VinValidator.isValid(strPhone)) {
                        ToastHelper.show(this, "请输入正确的手机号码");
                        return;
                    }
                    // Shown before the upload request, whose reply arrives in NetWorkCall.
                    setLoadingViewVisible("正在发送...");
                    ApiRequests.uploadDelivery(this, this, Integer.toString(orderID), srtName, strPhone, strImg);
                }
                break;
        }
    }


    /**
     * Fills both fields from a deliverer. select is set first because setText fires the name
     * watcher straight away, and that watcher would otherwise search on the filled-in name.
     */
    private void selectDeliver(ShopdelivererMoudle.DelivererBean shopdelivererBean) {
        select = true;
        edt_name.setText(shopdelivererBean.getDelivererName());
        edt_phone.setText(shopdelivererBean.getDelivererMobile());
    }

    /**
     * Asks whether to take a photo or pick one from the album. Each choice first requests its own
     * permissions with its own request code: 10007 for the camera, 10004 for the album. When the
     * request returns false the action waits, and onPermisstionRequestSuccess resumes it using the
     * same code.
     */
    private void selectPic(){

        String[] items = new String[]{"拍照","从相册选择"};
        new CircleDialog.Builder(this)
                .l("选择图片来源")
                .m(Color.BLUE)
                .d(new TitleParamsCallback() {
                    @Override
                    public void configTitle(TitleParams params) {
                        params.c = 50;
                    }
                }).j(items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    if (!PermissionUtils.requestPermissions(ConfirmSendActivity.this, 10007, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        return;
                    }
                    takePhoto();
                }else if(position==1){
                    if (!PermissionUtils.requestPermissions(ConfirmSendActivity.this, 10004,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        return;
                    }
                    selectPhoto();
                }
            }
        }).b(new ItemsParamsCallback() {
            @Override
            public void configItems(ItemsParams params) {
                params.b = 150;
                params.g = 50;
            }
        }).k("取消", null).c(new ButtonParamsCallback() {
            @Override
            public void configButton(ButtonParams params) {
                params.d = Color.RED;
            }
        }).n();

    }

    @Override
    public void NetWorkCall(ReflectPayload o) {
        super.NetWorkCall(o);
        // Handles both server replies by their kind; super runs first.
        switch (o.kind) {
            // 获取配送员列表
            case 2097175:
                if (o.data != null) {
                    ShopdelivererMoudle result = (ShopdelivererMoudle) o.data;
                    if (result != null) {
                        if (result.isSucess()) {
                            // Deliverers are appended only when the body holds at least one, so an
                            // empty reply leaves list empty.
                            if (result.getBody() != null && result.getBody().getDeliverer() != null && result.getBody().getDeliverer().size() > 0) {
                                list.addAll(result.getBody().getDeliverer());
                            }
                        } else {
                            ToastHelper.show(this, result.getMessage());
                        }
                    }
                }
                break;
            // 上传配送信息
            case 2097177:
                if (o.data != null) {
                    CJMLCommonResult result = (CJMLCommonResult) o.data;
                    if (result != null) {
                        if (result.isSucess()) {
                            // Notifies the screen named by from, if it is still in the activity
                            // stack, then closes this screen; if notifying throws, the error is
                            // logged and reported and the screen stays open.
                            try {
                                if(from==from_OrderHistoryActivity) {
                                    if(ActivityStack.getInstance().getActivityByClass(OrderHistoryActivity.class)!=null){
                                        ActivityStack.getInstance().getActivityByClass(OrderHistoryActivity.class).setRefreshCurrentSaleOrderFragment();
                                    }
                                }else if(from==from_WebViewActivity){
                                    if(ActivityStack.getInstance().getActivityByClass(WebViewActivity.class)!=null){
                                        ActivityStack.getInstance().getActivityByClass(WebViewActivity.class).onConfirmSendSuccess(srtName,strPhone,strImg);
                                    }
                                }
                                ActivityNavigator.finishActivityNoAnim(this);
                            } catch (Exception e) {
                                Logger.logDebug(TAG, "EInterface_uploadDelivery-->" + e);
                                CrashHandler.getInstance().handleException(e);
                            }
                        } else {
                            ToastHelper.show(this, result.getMessage());
                            // On a failed send, only a WebViewActivity origin is told; the order
                            // history screen gets no call.
                            if(from==from_WebViewActivity){
                                if(ActivityStack.getInstance().getActivityByClass(WebViewActivity.class)!=null){
                                    ActivityStack.getInstance().getActivityByClass(WebViewActivity.class).onConfirmSendFail();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 显示送货员popwindow
     */
    private void showDeliveryWindow() {
        // Zero deliverers shows a hint, exactly one is filled in directly without a popup, and two
        // or more open the popup.
        if (list.size() <= 0) {
            ToastHelper.show(this,"请先添加配送员");
        } else if (list.size() == 1) {
            selectDeliver(list.get(0));
        } else {
            // Built once and bound to list itself, so later calls reuse it.
            if (mDeliveryPopWindow == null) {
                mDeliveryPopWindow = new DelivererPopup(this, list);
                mDeliveryPopWindow.setListener(new DelivererAdapter.DelivererActionListener() {
                    @Override
                    public void onDelivererClick(int position) {
                        selectDeliver(list.get(position));
                        mDeliveryPopWindow.dismiss();
                    }

                    @Override
                    public void onDelivererCall(final int position, final DelivererAdapter adapter) {
                        // Checks the position against list before the delete request, so list.get
                        // cannot go out of range.
                        if (list != null && list.size() != 0 && list.size() > position && list.get(position) != null) {
                            ApiRequests.deleteShopDeliverer(ConfirmSendActivity.this, new NetworkCallback() {
                                @Override
                                public void NetWorkCall(ReflectPayload o) {
                                    // 删除配送员
                                    if (o.kind == 2097176) {
                                        if (o.data != null) {
                                            CJMLCommonResult result = (CJMLCommonResult) o.data;
                                            if (result != null) {
                                                if (result.isSucess()) {
                                                    // Removes the row at that position through the
                                                    // adapter passed in, then confirms with a toast.
                                                    adapter.removeItem(position);
                                                    ToastHelper.show(ConfirmSendActivity.this,"删除成功");
                                                } else {
                                                    ToastHelper.show(ConfirmSendActivity.this,result.getMessage());
                                                }
                                            }
                                        }
                                    }
                                }
                            }, Integer.toString(list.get(position).getDelivererId()));
                        }
                    }
                });
            }

            // Anchored to the screen's root container.
            mDeliveryPopWindow.showAtBottom(findViewById(R.id.l_all_container));
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the screen without an animation, as the cancel area does.
        ActivityNavigator.finishActivityNoAnim(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The popup is dismissed whenever the screen stops, so it is not left showing.
        if (mDeliveryPopWindow != null) {
            mDeliveryPopWindow.dismiss();
        }
    }


    /**
     * 跳转到送货员确认界面
     */
    public static void startConfirmSendActivity(Context context, int orderID, int from) {
        // from should be from_OrderHistoryActivity or from_WebViewActivity for any screen to be
        // notified after sending.
        Intent intent = new Intent(context, ConfirmSendActivity.class);
        intent.putExtra(ORDERID_KEY, orderID);
        intent.putExtra(FROM_KEY, from);
        ActivityNavigator.startActivityNoAnim(context, intent);
    }


    @Override
    public void onPermisstionRequestSuccess(int requestCode) {
        // Resumes the action whose permission request was pending, matched on the codes used in
        // selectPic.
        switch (requestCode){
            case 10004:
                selectPhoto();
                break;
            case 10007:
                takePhoto();
                break;
        }
    }

    @Override
    public void takeSuccess(TakeResult result) {
        String filePath = result.getImage().getOriginalPath();
        // Builds the OSS key from a fixed prefix, the current time in milliseconds and the file's
        // last path segment, with no separator between the last two; /sdcard/DCIM/a.jpg at time
        // 123 gives invoice/invoice_android_123a.jpg.
        String[] temp = filePath.split("/");
        // The key is kept in ossPicPath because onSuccess builds the public URL from it.
        ossPicPath = "invoice/invoice_android_"+System.currentTimeMillis()+temp[temp.length - 1];
        setLoadingViewVisible("正在上传...");
        // This activity is the completion callback, so the result lands in onSuccess or onFailure.
        OssUploader.getInstance().upload(ossPicPath,filePath,this);
    }

    private String ossPicPath;


    @Override
    public void onFailure(PutObjectRequest arg0, ClientException clientExcepion, ServiceException serviceException) {
        // runOnUiThread keeps the view changes on the UI thread, whichever thread delivers the
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLoadingViewGone();
                ToastHelper.show(ConfirmSendActivity.this,"图片上传失败");
            }
        });

    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {

        // Skips the update once the screen is finishing.
        if(isFinishing()){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLoadingViewGone();
                // The public URL is the fixed host prefix plus the key stored in takeSuccess; it
                // becomes strImg, reveals the preview and clear icons, and loads the thumbnail.
                String file= "https://ossimg.storage.example/"+ossPicPath;

                strImg = file;
                iv_upload.setVisibility(View.VISIBLE);
                iv_clear_info.setVisibility(View.VISIBLE);
                LoadImageView(file,iv_upload,0);
            }
        });
    }
    /**
     * One watcher class serves both text fields; each instance branches on the id of the view it
     * was built with.
     */
    public class InputTextWatcher implements TextWatcher {
        public View view;

        public InputTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (view.getId()) {
                case R.id.edt_name:
                    // The name field shows its clear icon whenever it has text.
                    iv_clear_name.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    // The search lists at most three deliverers whose names contain the typed
                    // text, in list order; for example, typing a character shared by five names
                    // shows the first three.
                    moptionEntityList.clear();
                    String strDelivererNameOrMobile = s.toString();
                    // Text typed by the user (select false) that is non-empty triggers the search;
                    // a change made by selectDeliver, or an emptied field, only hides the
                    // dropdown.
                    if (strDelivererNameOrMobile.length() > 0&&select==false) {//达到查询条件
                            for (ShopdelivererMoudle.DelivererBean delivererSearchResult : list) {
                                if (delivererSearchResult.getDelivererName().indexOf(strDelivererNameOrMobile)>-1) {
                                    moptionEntityList.add(delivererSearchResult);
                                }
                                if (moptionEntityList.size() >= 3) break;
                            }

                            // The dropdown appears only when at least one name matches.
                            if (moptionEntityList.size() > 0) {
                                mAdapter.notifyDataSetChanged();
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                listView.setVisibility(View.GONE);
                            }

                    } else {
                        listView.setVisibility(View.GONE);
                    }
                    // Cleared after every change, so only the one setText from selectDeliver is
                    // skipped.
                    select=false;
                    break;
                case R.id.edt_phone:
                    // The phone field only toggles its clear icon and never searches.
                    iv_clear_phone.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    break;
            }


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
    }
}
