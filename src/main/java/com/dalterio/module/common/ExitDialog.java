package com.dalterio.module.common;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.module.callback.ExitCallback;

/**
 * The SDK's own exit dialog (doExitGame before the platform is ready): exit or go on playing.
 */
public class ExitDialog extends BaseDialog<ExitDialog> {

    private final ExitCallback.Listener listener;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    public ExitDialog(Context context, ExitCallback.Listener listener) {
        super(context, false);
        this.listener = listener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_message_dialog", mContext), null);
        contentView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_content", mContext));
        cancelView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_cancel", mContext));
        confirmView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_confirm", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.45f : 0.85f);
        contentView.setText(ResourceUtils.getStringId("rsdk_common_exit_tips", mContext));
        cancelView.setText(ResourceUtils.getStringId("rsdk_common_exit_cancel", mContext));
        confirmView.setText(ResourceUtils.getStringId("rsdk_common_exit_confirm", mContext));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });
    }
}
