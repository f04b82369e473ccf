/*
 * Shows a modal dialog with a styled, link-clickable text and two buttons, each of which reports a
 * boolean to a registered callback and then closes the dialog. The constructor sets the layout,
 * looks up the views, fills in the text and wires the clicks, in that order. setListener must be
 * called before either button is tapped.
 */
package org.cocos2dx.cpp.xieyi;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qndsddff.hlx.R;

public class FXAlertDialog extends Dialog {
    private Context context;
    private Button btn_ok;
    private Button btn_cancel;
    private TextView tv_content;
    private FXCallback fxCallback;
    private SpannableString ss;
    private TextView tv_title;
    private boolean isAgree;

    /**
     * setCancelable(false) keeps the back key and outside touches from closing the dialog, so the
     * two buttons are the only way out.
     */
    public FXAlertDialog(Context context, SpannableString ss, boolean isAgree) {
        super(context, R.style.Theme_CustomDialog);
        this.setCancelable(false);
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.setContentView(R.layout.fx_dialog_content);
        this.context = context;
        this.ss = ss;
        this.isAgree = isAgree;
        initView();
        initData();
        initEvent();
    }

    public void setListener(FXCallback fxCallback) {
        this.fxCallback = fxCallback;
    }

    /**
     * This runs after setContentView, because before that the lookups find no views.
     */
    private void initView() {
        btn_ok = findViewById(R.id.fx_btn_realname_ok);
        btn_cancel = findViewById(R.id.fx_btn_realname_next);
        tv_content = findViewById(R.id.fx_tv_new_rule);
        tv_title = findViewById(R.id.fx_id_real_tip);
    }

    /**
     * When isAgree is true, the title and button texts from the layout stay unchanged.
     */
    private void initData() {
        // Texts used when the agreement has not been accepted
        if (!isAgree) {
            tv_title.setText("温馨提示");
            btn_cancel.setText("取消授权");
            btn_ok.setText("我再想想");
        }
        tv_content.setText(ss);
        // LinkMovementMethod lets clickable spans inside ss respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void initEvent() {
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button reports true and the cancel button reports false, and the callback
                // runs before dismiss.
                fxCallback.onResult(true);
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxCallback.onResult(false);
                dismiss();
            }
        });
    }
}
