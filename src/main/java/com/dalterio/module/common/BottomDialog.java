/*
 * Notice dialog pinned to the bottom of the screen at full width. Its text depends on whether the
 * account is a teenager's. The agree button is the only way out: it dismisses the dialog and then
 * calls Callback.onAgree.
 */
package com.dalterio.module.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

/**
 * 防沉迷提示: the anti-addiction notice at the bottom after a login. The person agrees and the
 * login goes on (Callback.onAgree).
 */
public class BottomDialog extends BaseDialog<BottomDialog> {

    public interface Callback {
        void onAgree();
    }

    private final boolean isTeenager;
    private final Callback callback;
    private TextView contentView;
    private TextView agreeButton;

    public BottomDialog(Activity activity, boolean isTeenager, Callback callback) {
        super(activity, false);
        this.isTeenager = isTeenager;
        this.callback = callback;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_bottom_dialog", mContext), null);
        contentView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_bottom_content", mContext));
        agreeButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_bottom_agree", mContext));
        // Gravity is set on the window in onCreateView, before the dialog is shown, so it opens at
        // the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        // The back key and outside touches are both disabled, so the login flow waits until the
        // person taps agree.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(1f);
        contentView.setText(ResourceUtils.getStringId(isTeenager
                ? "rsdk_bottom_teenager_tips" : "rsdk_bottom_verifying_tips", mContext));
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is gone before the login continues in onAgree.
                dismiss();
                callback.onAgree();
            }
        });
    }
}
