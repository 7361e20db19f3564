package com.dalterio.module.captcha.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.module.captcha.CaptchaListener;

/**
 * A captcha dialog (slide or graph) for the action and token the gate got: closing it cancels; a
 * picture that does not load ends it with that failure; a passed check closes it and hands the
 * token on, a failed one shows why and loads a new picture.
 */
abstract class CaptchaDialog<T extends CaptchaDialog<T>> extends BaseDialog<T> {

    protected final String action;
    protected final String captToken;
    protected final CaptchaListener listener;

    CaptchaDialog(Context context, String action, String captToken, CaptchaListener listener) {
        super(context, false);
        this.action = action;
        this.captToken = captToken;
        this.listener = listener;
    }

    /** The dialog's layout; its close button cancels. */
    protected View inflate(String layoutName) {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId(layoutName, mContext), null);
        view.findViewById(ResourceUtils.getId("rsdk_captcha_close", mContext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return view;
    }

    /** Loads a new picture. */
    protected abstract void load();

    /** The answer to a picture's request. */
    abstract class Loading implements CaptchaListener {
        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(int code, String message) {
            dismiss();
            listener.onFailure(code, message);
        }
    }

    /** The answer to a check. */
    protected final CaptchaListener checked = new CaptchaListener() {
        @Override
        public void onSuccess(Bundle data) {
            dismiss();
            listener.onSuccess(data);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showShort(mContext, message);
            load();
        }
    };

    /** The pictures come as base64 image bytes. */
    static Bitmap decode(String image) {
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
