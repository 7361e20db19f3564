/*
 * Inflates a two-button layout and wires both buttons in setUiBeforeShow. Each button dismisses
 * the dialog and then reports the choice to the ChoiceCallback given through setCallback.
 * setCallback must be called before either button is clicked, because the handlers call the
 * callback without a null check.
 */
package com.dalterio.module.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

/**
 * 绑定手机提示: after a login the server asks (dialog.mobile_bind.state 1) to bind a mobile.
 */
public class MobileBindDialog extends BaseDialog<MobileBindDialog> {

    public interface ChoiceCallback {
        void onDecline();

        void onAccept();
    }

    private ChoiceCallback callback;
    private TextView declineButton;
    private TextView acceptButton;

    public MobileBindDialog(Activity activity) {
        super(activity, false);
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public MobileBindDialog setCallback(ChoiceCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_mobile_bind_dialog", mContext), null);
        declineButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_mobile_bind_decline", mContext));
        acceptButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_mobile_bind_accept", mContext));
        // Neither the back key nor a touch outside closes the dialog, so the player leaves it
        // through one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(0.85f);
        // The listeners are set again on every show. Each click dismisses first and then calls
        // back, so the callback runs with this dialog already closing.
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onDecline();
            }
        });
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onAccept();
            }
        });
    }
}
