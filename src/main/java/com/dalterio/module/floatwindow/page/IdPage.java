/*
 * Shows the account's real-name state and, while it is not verified, a form that submits a name
 * and an id number. The page is its verifier's listener. bindData starts a lookup, and the reply
 * comes back through onSuccess(RealNameInfo), which sets the state text and the form's visibility.
 * A successful submission arrives in onSuccess(String), which runs the lookup again so the page
 * refreshes itself. onFailure only shows the message.
 */
package com.dalterio.module.floatwindow.page;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatwindow.bean.RealNameInfo;
import com.dalterio.module.floatwindow.contract.realname.RealNameResultListener;
import com.dalterio.module.floatwindow.page.base.Page;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.realname.RealNameVerifier;

/**
 * Real-name state of the account; while not verified, a form submits a name and id number.
 * idMode is set by the panel before building: true when the page is pushed (a back control
 * shows), false when it is the root of a side-bar item.
 */
public class IdPage extends Page implements RealNameResultListener {
    public static boolean idMode;
    protected boolean showBack;
    private TextView stateView;
    private View formView;
    private EditText nameInput;
    private EditText numberInput;
    private RealNameVerifier verifier;

    public IdPage(BasePage host) {
        super(host);
        // idMode is copied once, so a later change by the panel only affects pages built after it.
        showBack = idMode;
        verifier = new RealNameVerifier(activity, this);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("rsdk_fw_id_layout", activity), null);
        stateView = view.findViewById(ResourceUtils.getViewId("rsdk_fw_id_state_tv", activity));
        formView = view.findViewById(ResourceUtils.getViewId("rsdk_fw_id_form_ll", activity));
        nameInput = view.findViewById(ResourceUtils.getViewId("rsdk_fw_id_name_et", activity));
        numberInput = view.findViewById(ResourceUtils.getViewId("rsdk_fw_id_number_et", activity));
        setHeader(view, ResourceUtils.getString("rsdk_fw_real_name", activity), showBack);
        view.findViewById(ResourceUtils.getViewId("rsdk_fw_id_submit_btn", activity)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so a field holding only spaces counts as empty and
                // shows the toast instead of sending a request.
                String name = nameInput.getText().toString().trim();
                String number = numberInput.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
                    ToastUtils.showShort(activity, ResourceUtils.getString("rsdk_fw_id_empty", activity));
                    return;
                }
                // The form collects only a name and a number, so gender, nation and age go out as
                // empty strings.
                verifier.submitRealName(name, number, "", "", "");
            }
        });
        return view;
    }

    @Override
    protected void bindData() {
        verifier.startVerify();
    }

    @Override
    public void onSuccess(RealNameInfo info) {
        String name = info.realName;
        String number = info.idNumber;
        // The source is chosen by whether zxbIdInfo is present, not by idConfirm. When zxbIdInfo
        // is present, its values replace the top-level ones even if they are empty: a top-level
        // name "A" with a null zxbIdInfo.realName reads as unverified.
        if (info.zxbIdInfo != null) {
            name = info.zxbIdInfo.realName;
            number = info.zxbIdInfo.idNumber;
        }
        // Verified means both the name and the number are non-empty. idConfirm and age are not
        // read.
        boolean verified = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(number);
        stateView.setText(verified ? ResourceUtils.getString("rsdk_fw_id_verified", activity) + " " + name + " " + number
                : ResourceUtils.getString("rsdk_fw_id_unverified", activity));
        formView.setVisibility(verified ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSuccess(String data) {
        ToastUtils.showShort(activity, ResourceUtils.getString("rsdk_fw_id_success", activity));
        // The page looks up the stored identity again after submitting, so the state text and the
        // form reflect the new verification.
        verifier.startVerify();
        LoginManager.getInstance().showRealNameSuccessDialog();
    }

    @Override
    public void onFailure(int code, String message) {
        // An empty message shows nothing, and the code is ignored.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(activity, message);
        }
    }
}
