/*
 * Age-suitability notice dialog. The layout is inflated in onCreateView and the width is set to
 * 85% in setUiBeforeShow. Its only button just dismisses it and reports nothing back.
 */
package com.dalterio.module.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

/**
 * 适龄提示: shown after the login of an account under 18 that needs the adult check.
 */
public class AgeLimitDialog extends BaseDialog<AgeLimitDialog> {

    private TextView confirmButton;

    public AgeLimitDialog(Activity activity) {
        super(activity, false);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_age_limit_dialog", mContext), null);
        confirmButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_age_limit_confirm", mContext));
        // Blocks closing by a touch outside the window; cancelable is left as it is, unlike in
        // BottomDialog.
        setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(0.85f);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
