package com.dalterio.module.captcha.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.captcha.api.CaptchaRequest;

/**
 * 滑动验证码: the person drags the piece (cover_img) into the gap of the picture (bg_img); the
 * offset goes to the check. A wrong offset loads a new picture; closing cancels.
 */
public class SlideCaptchaView extends BaseDialog<SlideCaptchaView> {

    private final String action;
    private final String captToken;
    private final CaptchaListener listener;
    private ImageView backgroundView;
    private ImageView coverView;
    private SeekBar slider;

    public static void show(Context context, String action, String uinfo, int captType, String captToken,
                            CaptchaListener listener) {
        new SlideCaptchaView(context, action, captToken, listener).show();
    }

    private SlideCaptchaView(Context context, String action, String captToken, CaptchaListener listener) {
        super(context, false);
        this.action = action;
        this.captToken = captToken;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_captcha_slide", mContext), null);
        backgroundView = (ImageView) view.findViewById(ResourceUtils.getId("rsdk_captcha_bg", mContext));
        coverView = (ImageView) view.findViewById(ResourceUtils.getId("rsdk_captcha_cover", mContext));
        slider = (SeekBar) view.findViewById(ResourceUtils.getId("rsdk_captcha_slider", mContext));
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

    @Override
    public void setUiBeforeShow() {
        widthScale(0.85f);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                coverView.setTranslationX(backgroundView.getWidth() * progress / (float) seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check(seekBar.getProgress(), seekBar.getMax());
            }
        });
        load();
    }

    private void load() {
        slider.setProgress(0);
        CaptchaRequest.requestSlideCaptcha(mContext, action, captToken, new CaptchaListener() {
            @Override
            public void onSuccess(Bundle data) {
                backgroundView.setImageBitmap(decode(data.getString("bg_img")));
                coverView.setImageBitmap(decode(data.getString("cover_img")));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure(int code, String message) {
                dismiss();
                listener.onFailure(code, message);
            }
        });
    }

    private void check(float offset, float width) {
        CaptchaRequest.checkCaptcha(mContext, action, captToken, offset, width, new CaptchaListener() {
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
        });
    }

    /** The pictures come as base64 image bytes. */
    static Bitmap decode(String image) {
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
