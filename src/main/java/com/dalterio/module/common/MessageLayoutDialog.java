/*
 * Inflates the shared view in onCreateView and keeps its three text views in package-visible
 * fields, which subclasses fill in their own setUiBeforeShow. Both buttons call dismiss first and
 * then the matching subclass hook. A subclass must call super.setUiBeforeShow to get the width
 * that depends on orientation.
 */
package com.dalterio.module.common;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

/**
 * The layout rsdk_common_message_dialog (a text, cancel and confirm) that Message, Notice,
 * Prompt, Exit and Retry dialogs share: a button dismisses the dialog, then calls onCancelClick or
 * onConfirmClick.
 */
abstract class MessageLayoutDialog<T extends MessageLayoutDialog<T>> extends BaseDialog<T> {

    /**
     * Set in onCreateView; subclasses read and change them from setUiBeforeShow onward.
     */
    TextView contentView;
    TextView cancelView;
    TextView confirmView;

    MessageLayoutDialog(Context context) {
        super(context, false);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_message_dialog", mContext), null);
        contentView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_content", mContext));
        cancelView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_cancel", mContext));
        confirmView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_confirm", mContext));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the hook, so the hook always runs with this dialog already
                // closing.
                dismiss();
                onCancelClick();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirmClick();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // widthScale gets 0.45 in landscape and 0.85 in any other orientation.
        widthScale(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.45f : 0.85f);
    }

    /**
     * The default does nothing, so a subclass that hides or never uses cancel need not override
     * it.
     */
    void onCancelClick() {
    }

    abstract void onConfirmClick();
}
