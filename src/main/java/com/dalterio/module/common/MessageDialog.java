package com.dalterio.module.common;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

/**
 * A message with confirm and cancel; MsdkManager reuses one through update().
 */
public class MessageDialog extends BaseDialog<MessageDialog> {

    private String message;
    private Callback callback;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    public MessageDialog(Context context, String message, Callback callback) {
        super(context, false);
        this.message = message;
        this.callback = callback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void update(String message, Callback callback) {
        this.message = message;
        this.callback = callback;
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
        contentView.setText(message);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onConfirm();
            }
        });
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
