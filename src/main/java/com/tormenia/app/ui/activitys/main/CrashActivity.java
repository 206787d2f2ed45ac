/*
 * Shows crash and warning notices passed in by intent. startCrashActivity packs a file path and an
 * error message as extras, and init reads them back and hands each non-empty one to CrashHandler.
 */
package com.tormenia.app.ui.activitys.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tormenia.app.ui.activitys.CJMLCommonActivity;

import app.crash.CrashHandler;
import app.util2.ActivityNavigator;

public class CrashActivity extends CJMLCommonActivity {


    private String filePath;
    private String errorMessage;

    private static String FILE_PATH_KEY = "FILE_PATH_KEY";
    private static String ERROR_MESSAGE_KEY = "ERROR_MESSAGE_KEY";

    public static void startCrashActivity(Context context,String filePath,String errorMessage) {
        Intent intent = new Intent(context, CrashActivity.class);
        intent.putExtra(FILE_PATH_KEY,filePath);
        intent.putExtra(ERROR_MESSAGE_KEY,errorMessage);
        // NEW_TASK lets this start from a context that is not an activity, as Android requires in
        // that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityNavigator.startActivityDebounced(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        super.init();
        this.filePath = getIntent().getStringExtra(FILE_PATH_KEY);
        this.errorMessage = getIntent().getStringExtra(ERROR_MESSAGE_KEY);

        // Each extra is optional: a non-empty path raises the warning notice, a non-empty message
        // raises the crash notice, and both may fire.
        if(filePath!=null&&filePath.length()>0){
            CrashHandler.getInstance().notifyWarning(this, filePath);
        }

        if(errorMessage!=null&&errorMessage.length()>0){
            CrashHandler.getInstance().notifyCrash(this, errorMessage);
        }
    }

    @Override
    public void initControl() {
        super.initControl();
        // Hides the top-left control on this screen.
        setTopLeftVisibility(View.GONE);
    }
}
