/*
 * Builds a login dialog that cannot be cancelled, in which the user picks an FCA region and, for
 * USA or Europe, sees an account and password that callers read back with getAccount, getPassword
 * and getRegion. The constructor inflates the layout, wires the OK, skip and buy buttons to the
 * ClickCallback, and fills the region drop-down. Picking an entry runs one init method, which sets
 * region and swaps the shown credentials and which fields are visible. setInputMessage stores
 * credentials and redraws the view for the current region, and ischeckInputInfoSuccess checks the
 * fields before values are read.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties;
import com.belrelix.welderen.basic.manager.LinkManager;
import com.evtavo.baisc.utils.CarIconUtils;
import com.evtavo.diagnosebase.view.widgets.BaseDropDownEditText;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;

/**
 * Dialog that collects FCA credentials per region. Region values used here: 0 means no credentials
 * are needed, 1 is USA and 2 is Europe; the EvtaVo option also sets 2.
 */
public class FCALoginDialog extends BaseDialog {

    private Context mContext;
    private ClearEditText edit_fca_account, edit_fca_password;
    private ArrayList<String> list;

    private String userNameUSA;
    private String passwordUSA;
    private String userNameEuropean;
    private String passwordEuropean;

    private ListDropDownEditText edit_select_region;
    private View contentView;
    private TextView btn_fca_help,tv_fca_message_tip,tv_fca_password,tv_fca_regist;

    private final String helpUSA_PDF = "AutoAuth_Guide_WebPortal.pdf";
    private final String helpEurope_PDF = "europe-fca.pdf";
    private String fcaEuropMailTo;
    /**
     * USA网页注册链接 ： Not Register? Take me to registration
     */
    private String fca_registration_url;

    /**
     * USA密码重置链接： Forgot username or password? Send Help
     */
    private String fca_registration_reset_password_url;

    /**
     *Europe网页注册链接 ： Not Register? Take me to registration
     */
    private String fca_registration_europe_url;

    /**
     * Europe密码重置链接： Forgot username or password? Send Help
     */
    private String fca_registration_europe_resetpassword_url;

    /**
     * Starts as the configured fcaRegion and is then overwritten by each init method; getRegion
     * returns it, and validation skips the credential checks when it is 0.
     */
    private int region;
    private boolean isNorthAmericaCountry=true;
    /**
     * OK calls allow without dismissing, skip dismisses first, and buy is reached only through the
     * buy button when its ip_data check passes.
     */
    public interface ClickCallback{
        void skip();

        void allow();

        void buy();
    }

    private String currentPDF;
    private String currentUrl;
    private String currentResetPasswordUrl;
    private String sn = "";


    public FCALoginDialog(Context context, ClickCallback listener) {
        super(context);
        LogUtils.dTag("FCALoginDialog","构造");
        mContext = context;

        // Read once here; the region drop-down gets its entries and selection callback only when
        // this is 0.
        region = ProjectConfigProperties.getInstance().fcaRegion;

        contentView = LayoutInflater.from(context).inflate(R.layout.diag_dialog_layout_fca_login, null);
        edit_fca_account = contentView.findViewById(R.id.edit_fca_account);
        edit_fca_password = contentView.findViewById(R.id.edit_fca_password);
        TextView textMessage = contentView.findViewById(R.id.tv_message);
        // With both turned off, the dialog closes only through the skip button or a dismiss from
        // the caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Read once and captured by the buy listener below. The default "1" applies when the key
        // is missing, so only a stored "0" takes the restricted branches.
        String ip_data = SPUtils.getInstance().getString("ip_data", "1");
        contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here, so the caller can run ischeckInputInfoSuccess and
                // dismiss it itself.
                listener.allow();
            }
        });

        contentView.findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.skip();
            }
        });

        TextView btn_bug = contentView.findViewById(R.id.btn_bug);

        // The buy button is shown only in SN mode.
        if (LinkManager.INSTANCE.isSupportDiagSnMode()){
            btn_bug.setVisibility(View.VISIBLE);
        } else {
            btn_bug.setVisibility(View.GONE);
        }

        btn_bug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ip_data is "0", a toast is shown instead and listener.buy() is never
                // called.
                if (ip_data.equals("0")) {
                    ToastUtils.showShort(com.evtavo.baseres.R.string.region_buy_america);
                    return;
                }
                listener.buy();
            }
        });

        edit_select_region = contentView.findViewById(R.id.edit_select_region);

        if (region == 0) {
            list = new ArrayList<>();
            // Only the America entry is offered; its text is shown and initUSA runs at once, so
            // region is already 1 before any pick and isInputRegion passes.
            if (ip_data.equals("0")) {
                list.add(context.getString(R.string.diag_region_america));
                edit_select_region.setText(context.getString(R.string.diag_region_america));
                initUSA();
            }else {
                textMessage.setText(com.evtavo.baseres.R.string.please_sign_in_with_fca_aocdunt_to_unlock_the_sgw_er);
                list.add(context.getString(R.string.diag_region_america));
                list.add(context.getString(com.evtavo.baseres.R.string.diagnose_europe_title));
                // Adding EvtaVo only in SN mode moves Other from position 2 to 3, which is why the
                // callback below checks the mode again.
                if (LinkManager.INSTANCE.isSupportDiagSnMode()) {
                    list.add(context.getString(com.evtavo.baseres.R.string.evtavo_fca));
                }
                list.add(context.getString(R.string.diag_other_name));
            }
            edit_select_region.setSelectItemCallBack(new BaseDropDownEditText.ISelectItemCallBack() {
                @Override
                public void onSelectItem(int postion, String title) {
                    // Positions map differently by mode. In SN mode, 2 is EvtaVo and 3 is Other.
                    // Otherwise 2 is Other.
                    if (LinkManager.INSTANCE.isSupportDiagSnMode()){
                        if (postion==0){
                            initUSA();
                        } else if (postion==1){
                            initEurope();
                        } else if (postion==2){
                            // evtavo
                            initEvtaVo();
                        } else if (postion==3){
                            initOther();
                        }
                    } else {
                        if (postion==0){
                            initUSA();
                        } else if (postion==1){
                            initEurope();
                        } else if (postion==2){
                            initOther();
                        }
                    }
                }
            });
        }
        edit_select_region.setView(edit_select_region);
        edit_select_region.setList(list);
        edit_select_region.setVisibility(View.VISIBLE);
    }

    private void gotoWeb(String url) {
        Uri web = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, web);
        mContext.startActivity(intent);
    }

    /**
     * Shows the stored Europe credentials in both fields and sets region 2.
     */
    private void initEurope(){
        currentPDF = helpEurope_PDF;
        region = 2;
        currentUrl = fca_registration_europe_url;
        currentResetPasswordUrl = fca_registration_europe_resetpassword_url;
        edit_fca_account.setText(userNameEuropean);
        edit_fca_password.setText(passwordEuropean);
        edit_fca_account.setVisibility(View.VISIBLE);
        edit_fca_password.setVisibility(View.VISIBLE);
        // Hides the SN row that initEvtaVo may have shown, so switching away from EvtaVo clears
        // it.
        contentView.findViewById(R.id.tv_show_sn).setVisibility(View.GONE);

    }

    /**
     * Hides the credential fields but leaves their text. Region 0 together with a chosen position
     * makes ischeckInputInfoSuccess return true without checking them.
     */
    private void initOther(){
        region = 0;
        currentPDF = "";
        edit_fca_account.setVisibility(View.GONE);
        edit_fca_password.setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_show_sn).setVisibility(View.GONE);

    }

    /**
     * Rebuilds the view from the stored region; any value other than 0, 1 or 2 leaves the view as
     * it is.
     */
    private void initSpecView(){
        switch (region){
            case 0:
                initOther();
                break;
            case 1:
                initUSA();
                break;
            case 2:
                initEurope();
                break;
        }
    }

    /**
     * Mirror of initEurope with the USA help file, URLs and credentials, and region 1.
     */
    private void initUSA(){
        currentPDF = helpUSA_PDF;
        region = 1;
        currentUrl = fca_registration_url;
        currentResetPasswordUrl = fca_registration_reset_password_url;
        edit_fca_account.setText(userNameUSA);
        edit_fca_password.setText(passwordUSA);
        edit_fca_account.setVisibility(View.VISIBLE);
        edit_fca_password.setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.tv_show_sn).setVisibility(View.GONE);
    }

    private boolean isInputRegion() {
        // Example: configured region 0 and nothing picked gives position -1, so the toast names
        // the region label with ":" removed and false is returned. After picking Other, region is
        // 0 but the position is 2 or 3, so this passes.
        if (getRegion() == 0 && edit_select_region.getSelectItemPostion() == -1) {
            ToastUtils.showShort(mContext.getString(R.string.diag_not_empty, mContext.getString(R.string.diag_region).replace(":", "")));
            return false;
        }
        return true;
    }

    public boolean ischeckInputInfoSuccess(){
        if (!isInputRegion()) {
            return false;
        } else if (getRegion() == 0) {
            return true;
        }
        // TextUtils.isEmpty rejects only zero-length text, so an account of spaces passes.
        if (TextUtils.isEmpty(edit_fca_account.getText().toString())){
            ToastUtils.showShort(R.string.diag_login_input_username);
            return false;
        }
        if (TextUtils.isEmpty(edit_fca_password.getText().toString())){
            ToastUtils.showShort(R.string.diag_login_input_password);
            return false;
        }

        return true;
    }




    /**
     * USA网页注册链接 ： Not Register? Take me to registration
     * USA密码重置链接： Forgot username or password? Send Help
     * 欧洲注册和修改密码网页
     */
    public void setFCARegistrationUrl(String[] url,String[] europeUrl){
        // Each array needs at least two entries, index 0 for registration and index 1 for reset. A
        // shorter url array throws ArrayIndexOutOfBoundsException before the Europe fields are
        // set.
        fca_registration_url = url[0];
        fca_registration_reset_password_url = url[1];

        fca_registration_europe_url = europeUrl[0];
        fca_registration_europe_resetpassword_url = europeUrl[1];
    }

    public void setInputMessage(String accountUSA,
                                String passwordUSA,
                                String sn,
                                String accountEuropean,
                                String passwordEuropean,
                                String mailTo) {
        // The constructor may already have run initUSA with these values still null, so
        // initSpecView below copies them into the fields again.
        this.userNameUSA = accountUSA;
        this.passwordUSA = passwordUSA;
        this.userNameEuropean = accountEuropean;
        this.passwordEuropean = passwordEuropean;
        this.sn = sn;
        this.fcaEuropMailTo = mailTo;

        // Refills the fields for the current region. A EvtaVo choice (region 2) is redrawn as
        // the Europe view.
        initSpecView();
    }

    @Override
    public View createContentView() {
        return contentView;
    }

    public String getAccount() {
        return edit_fca_account.getText().toString();
    }

    public String getPassword() {
        return edit_fca_password.getText().toString();
    }

    public int getRegion() {
        return region;
    }

    /**
     * Shares region 2 and the Europe URLs, so getRegion() cannot tell EvtaVo from Europe.
     */
    public void initEvtaVo(){
        // Reached only from drop-down position 2 in SN mode.
        currentPDF = helpEurope_PDF;
        region = 2;
        currentUrl = fca_registration_europe_url;
        currentResetPasswordUrl = fca_registration_europe_resetpassword_url;
        // The default SN comes from the CarIconUtils singleton and is shown in the tv_sn row made
        // visible below.
        String defaultSn = CarIconUtils.Companion.getInstance().getDefaultSn();
        contentView.findViewById(R.id.tv_show_sn).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.tv_sn)).setText(defaultSn);
        edit_fca_account.setText(userNameEuropean);
        edit_fca_password.setText(passwordEuropean);
        // The hidden fields carry the fixed account "EVTAVO" and the default SN as password.
        // Validation then passes, and getAccount/getPassword return these values.
        edit_fca_account.setText("EVTAVO");
        edit_fca_password.setText(defaultSn);
        edit_fca_account.setVisibility(View.GONE);
        edit_fca_password.setVisibility(View.GONE);
    }
}
