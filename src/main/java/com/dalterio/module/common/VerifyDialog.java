/*
 * Inflates a form with name and ID fields plus submit and close buttons, and wires the buttons and
 * a dismiss listener in setUiBeforeShow. Submit trims both fields and stops with a toast when
 * either is empty; otherwise it passes them to RealNameVerifier. Only the String form of onSuccess
 * closes the dialog, and a failure leaves it open with the server's message. Every dismissal,
 * whether through close, success or otherwise, reaches the DismissCallback.
 */
package com.dalterio.module.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.module.floatwindow.bean.RealNameInfo;
import com.dalterio.module.floatwindow.contract.realname.RealNameResultListener;
import com.dalterio.module.realname.RealNameVerifier;

/**
 * 实名认证弹窗：填写姓名与身份证号，经 RealNameVerifier 提交；成功后关闭
 */
public class VerifyDialog extends BaseDialog<VerifyDialog> {

    /**
     * Passed to RealNameVerifier, which is built with the Activity rather than with mContext.
     */
    private final Activity activity;
    private final DismissCallback callback;
    private EditText nameEdit;
    private EditText idNumberEdit;
    private TextView submitButton;
    private TextView closeButton;

    public VerifyDialog(Activity activity, boolean cancelable, DismissCallback callback) {
        super(activity, cancelable);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_verify_dialog", mContext), null);
        nameEdit = (EditText) view.findViewById(ResourceUtils.getId("rsdk_common_verify_name_et", mContext));
        idNumberEdit = (EditText) view.findViewById(ResourceUtils.getId("rsdk_common_verify_id_et", mContext));
        submitButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_verify_submit_btn", mContext));
        closeButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_verify_close_btn", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // widthScale gets 0.5 in landscape and 0.85 in any other orientation.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            widthScale(0.5f);
        } else {
            widthScale(0.85f);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Set here, so the callback hears close, success and any other dismissal alike. The
        // callback must not be null.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss();
            }
        });
    }

    private void submit() {
        // Trimming first means a field holding only spaces counts as empty: "  " becomes "" and
        // produces the empty-input toast.
        String realName = nameEdit.getText().toString().trim();
        String idNumber = idNumberEdit.getText().toString().trim();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idNumber)) {
            ToastUtils.showShort(mContext, mContext.getString(ResourceUtils.getStringId("rsdk_common_verify_empty_tips", mContext)));
            return;
        }
        // A new verifier is created for each submit that passes the empty check.
        new RealNameVerifier(activity, new RealNameResultListener() {
            @Override
            public void onSuccess(RealNameInfo info) {
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(mContext, mContext.getString(ResourceUtils.getStringId("rsdk_common_verify_success", mContext)));
                // Dismissing here also fires the dismiss listener, so the DismissCallback follows
                // a successful submit.
                dismiss();
            }

            @Override
            public void onFailure(int code, String message) {
                // The dialog stays open, so the player can correct the fields and submit again.
                ToastUtils.showShort(mContext, message);
            }
        }).submitRealName(realName, idNumber, "", "", "");
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
