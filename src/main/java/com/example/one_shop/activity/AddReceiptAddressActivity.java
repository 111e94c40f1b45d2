/*
 * Collects a receiver name, phone, picked area and street detail, checks them, and posts them as a
 * JSON body to a member-address endpoint, either as a new address or as an edit that carries an
 * id. Intent extras decide the mode and prefill name and phone. The default-address toggle flips
 * isDefault between 1 and 0 and restyles its label. A reply with status "1" closes the screen;
 * other replies and parse errors show toasts and leave the form open.
 */
package com.example.one_shop.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.utils.V;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tw.wheel.popwin.AreaPickPopWin;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述： 收货地址页面
 * 类名   : AddReceiptAddressActivity
 */
public class AddReceiptAddressActivity extends BaseActivity {

    /**
     * Tag passed to JLog in both request callbacks.
     */
    private static final String ClassName = AddReceiptAddressActivity.class.getName();
    private LinearLayout base_left_iv;
    private TextView base_title_tv;
    private TextView base_right_tv;
    private EditText add_receipt_receiver;
    private EditText add_receipt_contract;
    private TextView add_receipt_area;
    private EditText add_receipt_details;
    private RelativeLayout add_receipt_selected_lay;
    private TextView add_receipt_selected;
    private Button add_receipt_btm;
    /**
     * Sent to the server as a string, 1 for default and 0 for not; it starts at 1, so a new
     * address is the default unless the user toggles it off.
     */
    private int isDefault = 1;
    /**
     * Id of the address being edited, read from the "id" extra; it is sent only when isEdit is
     * true.
     */
    private String editId;
    /**
     * Chooses the six-argument httpAddresses overload on submit; it is read from the "isEdit"
     * extra and is false when that extra is absent.
     */
    private boolean isEdit = false;


    @Override
    public int layoutResID() {
        return R.layout.activity_add_receipt_address;
    }

    @Override
    public void findView() {
        findTitleIds();
        add_receipt_receiver = (EditText) V.f(this, R.id.add_receipt_receiver);
        add_receipt_contract = (EditText) V.f(this, R.id.add_receipt_contract);
        add_receipt_area = (TextView) V.f(this, R.id.add_receipt_area);
        add_receipt_details = (EditText) V.f(this, R.id.add_receipt_details);
        add_receipt_selected_lay = (RelativeLayout) V.f(this, R.id.add_receipt_selected_lay);
        add_receipt_selected = (TextView) V.f(this, R.id.add_receipt_selected);
        add_receipt_btm = (Button) V.f(this, R.id.add_receipt_btm);
    }

    private void findTitleIds() {
        base_left_iv = (LinearLayout) V.f(this, R.id.base_left_iv);
        base_title_tv = (TextView) V.f(this, R.id.base_title_tv);
        base_right_tv = (TextView) V.f(this, R.id.base_right_tv);
        base_title_tv.setText("收货地址");
        base_right_tv.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        base_left_iv.setOnClickListener(this);
        add_receipt_selected_lay.setOnClickListener(this);
        add_receipt_btm.setOnClickListener(this);
        add_receipt_area.setOnClickListener(this);
        // The extras are written into the EditTexts, so the views from findView must already be
        // assigned when this runs.
        getInentDatas();

    }

    private void getInentDatas() {
        editId = getIntent().getStringExtra("id");

        String name=getIntent().getStringExtra("name");
        String phone=getIntent().getStringExtra("phone");
        // Name and phone are prefilled only as a pair. If EmptyUtil reports either one as empty,
        // both fields keep their layout contents.
        if(EmptyUtil.isEmpty( name ) || EmptyUtil.isEmpty( phone )){
        }else {
            add_receipt_receiver.setText( name );
            add_receipt_contract.setText( phone );
        }
        isEdit = getIntent().getBooleanExtra("isEdit", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_left_iv:
                finish();
                break;
            case R.id.add_receipt_btm://添加地址
                // beforeCommit returns true when a required field is empty, so the request is sent
                // only when it returns false.
                if (!beforeCommit()) {
                    // "1" is the fallback handed to PrefUtils when no userId is stored.
                    String uid = PrefUtils.getString(this, "userId", "1");
                    // Area and detail are joined with one space. For example, area "X Y Z" and
                    // detail "Road 5" give "X Y Z Road 5"; getText has already trimmed both parts.
                    String address = getText(add_receipt_area) + " " + getText(add_receipt_details);
                    String phone = getText(add_receipt_contract);
                    String consignee = getText(add_receipt_receiver);
                    String defautl_address = isDefault + "";
                    if (isEdit) {
                        httpAddresses(uid, address, phone, consignee, defautl_address, editId);
                    } else {
                        httpAddresses(uid, address, phone, consignee, defautl_address);
                    }
                }
                break;
            case R.id.add_receipt_selected_lay:
                // Each tap flips the flag and swaps the label's check drawable and color, keeping
                // the visual state and isDefault in step. Only this branch assigns isDefault after
                // its start value, so it stays 0 or 1.
                if (isDefault == 0) {
                    setDifferenceImg(add_receipt_selected, R.color.light_red, R.drawable.s_dui2);
                    add_receipt_selected.setTextColor(Color.parseColor("#c31d29"));
                    isDefault = 1;
                } else if (isDefault == 1) {
                    setDifferenceImg(add_receipt_selected, R.color.light_gray, R.drawable.s_dui1);
                    add_receipt_selected.setTextColor(Color.parseColor("#a2a2a2"));
                    isDefault = 0;
                }
                break;
            case R.id.add_receipt_area:
                selectArea();
                break;

        }
    }

    /**
     * Puts the drawable on the left of the label. setCompoundDrawables uses the drawable's own
     * bounds, so they are first set to its minimum size; otherwise it would draw with empty
     * bounds.
     */
    private void setDifferenceImg(TextView tv, int color, int resId) {
        tv.setTextColor(color);
        Drawable d = tv.getResources().getDrawable(resId);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv.setCompoundDrawables(d, null, null, null);
    }

    private void selectArea() {
        // The picker reports province, city and district separately, but only the combined
        // areaDesc is kept. It becomes the area text that beforeCommit checks and that submit
        // joins with the detail.
        AreaPickPopWin popWin = new AreaPickPopWin.Builder(this, new AreaPickPopWin.OnAreaPickedListener() {
            //设置地址选择的监听
            @Override
            public void onAreaPickCompleted(String province, String city, String district, String areaDesc) {
                add_receipt_area.setText(areaDesc);
            }
        }).textCancel("取消").textConfirm("确定").colorConfirm( Color.parseColor( "#999999" ) ).build();
        popWin.showPopWin(this);
    }

    /**
     * 获取文本框里的输出值
     *
     * @param et
     * @return
     */
    private String getText(EditText et) {
        return et.getText().toString().trim();
    }

    /**
     * Used for the area TextView. EditText arguments resolve to the overload above. Both versions
     * trim surrounding whitespace, so input of only spaces counts as empty.
     */
    private String getText(TextView tv) {
        return tv.getText().toString().trim();
    }

    /**
     * 判断数据的合法性文件
     *
     * @return
     */
    private boolean beforeCommit() {
        // Checks the fields from top to bottom and stops at the first empty one, so each tap shows
        // at most one error. EditTexts get an inline error and focus; the area, a TextView, gets a
        // toast instead.
        boolean isEmpty = false;
        if (EmptyUtil.isEmpty(getText(add_receipt_receiver))) {
            isEmpty = true;
            add_receipt_receiver.setError("此处不能为空", getResources().getDrawable(R.color.back_color));
            add_receipt_receiver.requestFocus();
        } else if (EmptyUtil.isEmpty(getText(add_receipt_contract))) {
            isEmpty = true;
            add_receipt_contract.setError("此处不能为空", getResources().getDrawable(R.color.back_color));
            add_receipt_contract.requestFocus();
        } else if (EmptyUtil.isEmpty(getText(add_receipt_area))) {
            isEmpty = true;
            showToast("请选择所在地区");
        } else if (EmptyUtil.isEmpty(getText(add_receipt_details))) {
            isEmpty = true;
            add_receipt_details.setError("此处不能为空", getResources().getDrawable(R.color.back_color));
            add_receipt_details.requestFocus();
        }
        return isEmpty;
    }

    /**
     * 添加收货地址
     *
     * @param uid             用户id
     * @param address         地址
     * @param phone           电话
     * @param consignee       收货人名字
     * @param default_address 是否默认
     */
    private void httpAddresses(String uid, String address, String phone, String consignee, String default_address) {
        HttpUtils utils = new HttpUtils();
        RequestParams param=new RequestParams( );
        try{
            // The body is {"model":"MemberAddress","function":"setSiteApp","info":{uid, address,
            // phone, consignee, default_address}}. putOpt skips a null value, so a missing field
            // is left out of info.
            JSONObject json=new JSONObject();
            JSONObject info=new JSONObject();
            info.putOpt( "uid",uid );
            info.putOpt( "address",address );
            info.putOpt( "phone",phone );
            info.putOpt( "consignee",consignee );
            info.putOpt( "default_address",default_address );
            json.put( "model","MemberAddress" );
            json.put( "function","setSiteApp" );
            json.putOpt( "info",info );
            param.setBodyEntity( new StringEntity( json.toString(),"UTF-8" ) );
        }catch ( Exception e ){
            e.printStackTrace();
        }
        utils.send( HttpRequest.HttpMethod.POST,"http://api.shop.example/index.php/admin/Appport/appMemberInfo",param,new RequestCallBack<String>() {
            @Override
            public void onFailure( HttpException e, String msg ) {
                // A transport failure is only logged; the form stays open and the user gets no
                // message.
                JLog.i(ClassName,e.getMessage());
            }

            @Override
            public void onSuccess( ResponseInfo<String> objectResponseInfo ) {
                JLog.i(ClassName,objectResponseInfo.result);
                try{
                    JSONObject json=new JSONObject(objectResponseInfo.result);
                    // getString throws JSONException when status or message is missing. That goes
                    // to the catch below, which shows the failure toast.
                    String status=json.getString("status");
                    String message=json.getString("message");
                    // The server's own message is always shown first; when the status is not "1",
                    // a second, local failure toast follows it.
                    showToast(message);
                    if(status.equals( "1" )){
                        finish();
                    }else {
                        showToast("添加失败");
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    showToast("添加失败");
                }
            }
        } );

    }

    /**
     * Edit variant: same endpoint, model and function as the add request. The only difference in
     * the body is the id added to info.
     */
    private void httpAddresses(String uid, String address, String phone, String consignee, String default_address,String id) {
        HttpUtils utils = new HttpUtils();
        RequestParams param=new RequestParams( );
        try{
            JSONObject json=new JSONObject();
            JSONObject info=new JSONObject();
            info.putOpt( "uid",uid );
            info.putOpt( "address",address );
            info.putOpt( "phone",phone );
            info.putOpt( "consignee",consignee );
            info.putOpt( "default_address",default_address );
            // putOpt drops a null id, so an edit opened without an "id" extra sends a body
            // identical to an add.
            info.putOpt( "id", id );
            json.put( "model","MemberAddress" );
            json.put( "function","setSiteApp" );
            json.putOpt( "info",info );
            param.setBodyEntity( new StringEntity( json.toString(),"UTF-8" ) );
        }catch ( Exception e ){
            e.printStackTrace();
        }
        utils.send( HttpRequest.HttpMethod.POST,"http://api.shop.example/index.php/admin/Appport/appMemberInfo",param,new RequestCallBack<String>() {
            @Override
            public void onFailure( HttpException e, String msg ) {
                JLog.i(ClassName,e.getMessage());
            }

            @Override
            public void onSuccess( ResponseInfo<String> objectResponseInfo ) {
                JLog.i(ClassName,objectResponseInfo.result);
                try{
                    JSONObject json=new JSONObject(objectResponseInfo.result);
                    String status=json.getString("status");
                    String message=json.getString("message");
                    showToast(message);
                    // Unlike the add variant, a status other than "1" shows only the server
                    // message, with no extra failure toast.
                    if(status.equals( "1" )){
                        finish();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    showToast("修改失败");
                }
            }
        } );

    }

}
