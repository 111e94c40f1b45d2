/*
 * Top-up screen. The chosen amount lives only as the text of recarge_amount, filled either from
 * one of four preset radio buttons (50, 100, 200, 500) or by mirroring what is typed into
 * recarge_input. Two toggle buttons act as a pair of payment choices tracked in payWay. The
 * confirm button shows the amount text as a toast.
 */
package com.example.one_shop.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.V;

/**
 * The activity itself is the radio group, text and toggle listener, so the two onCheckedChanged
 * overloads are told apart by their parameter types.
 */
public class RecargeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    private LinearLayout base_left_iv;
    private TextView base_title_tv;
    private TextView base_right_tv;

    private RadioGroup recarge_amount_options;
    private RadioButton btn_0, btn_1, btn_2, btn_3;
    private EditText recarge_input;
    private ToggleButton recarge_huic, recarge_zhb;
    private Button recarge_btn;
    private TextView recarge_amount;
    /**
     * 0 after recarge_huic was last turned on, 1 after recarge_zhb was; turning a toggle off
     * leaves the value unchanged.
     */
    private int payWay=0;

    @Override
    public int layoutResID() {
        return R.layout.activity_recarge;
    }

    @Override
    public void findView() {
        findTitleIds();
        recarge_amount_options = V.f(this, R.id.recarge_amount_options);
        btn_0 = V.f(this, R.id.btn_0);
        btn_1 = V.f(this, R.id.btn_1);
        btn_2 = V.f(this, R.id.btn_2);
        btn_3 = V.f(this, R.id.btn_3);
        recarge_input = V.f(this, R.id.recarge_input);
        recarge_huic = V.f(this, R.id.recarge_huic);
        recarge_zhb = V.f(this, R.id.recarge_zhb);
        recarge_amount = V.f(this, R.id.recarge_amount);
        recarge_btn = V.f(this, R.id.recarge_btn);
    }

    /**
     * 标题栏的ID初始化
     */
    private void findTitleIds() {
        base_left_iv = V.f(this, R.id.base_left_iv);
        base_title_tv = V.f(this, R.id.base_title_tv);
        base_right_tv = V.f(this, R.id.base_right_tv);

        base_title_tv.setText("充值");//标题名字
        base_right_tv.setVisibility(View.GONE);//标题的右边
    }

    @Override
    public void init() {

        base_left_iv.setOnClickListener(this);
        recarge_btn.setOnClickListener(this);
        recarge_amount_options.setOnCheckedChangeListener(this);//监听选哪个金额
        recarge_input.addTextChangedListener(this);
        recarge_huic.setOnCheckedChangeListener(this);
        recarge_zhb.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_left_iv:
                finish();
                break;
            case R.id.recarge_btn:
                //获取当前选中的充值金额
                String amount_str = recarge_amount.getText().toString().trim();
                // The toast is empty when no preset is checked and nothing has been typed.
                showToast(amount_str);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //根据选中的按钮设置金额
        if (checkedId == btn_0.getId()) {
            // Clearing the input fires onTextChanged with an empty string, which clears the amount,
            // so the input is cleared before the preset amount is set.
            recarge_input.setText("");
            recarge_amount.setText("50");
        } else if (checkedId == btn_1.getId()) {
            recarge_input.setText("");
            recarge_amount.setText("100");
        } else if (checkedId == btn_2.getId()) {
            recarge_input.setText("");
            recarge_amount.setText("200");
        } else if (checkedId == btn_3.getId()) {
            recarge_input.setText("");
            // Typing afterwards replaces the amount text without unchecking the radio button, so
            // the shown amount can differ from the checked preset.
            recarge_amount.setText("500");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //判断不为空
        if (s.length() > 0) {
            recarge_amount.setText("");
            // The trimmed field text is used instead of s, so input made only of spaces leaves the
            // amount empty.
            String amounts = recarge_input.getText().toString().trim();
            recarge_amount.setText(amounts);
        } else {
            recarge_amount.setText("");
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.recarge_huic:
                // Turning huic on sets payWay 0 and unchecks zhb, which re-enters this method for
                // zhb with isChecked false; payWay is then 0, so nothing more changes. Turning
                // huic off while payWay is 0 just unchecks zhb again, so both toggles can end up
                // off.
                if (isChecked) {
                    payWay = 0;

                }
                if (payWay == 0) {
                    recarge_zhb.setChecked(false);
                }
                break;
            case R.id.recarge_zhb:
                // Mirror of the huic case: turning zhb on sets payWay 1 and unchecks huic, whose
                // callback then finds payWay is not 0 and stops.
                if (isChecked) {
                    payWay = 1;

                }
                if (payWay == 1) {
                    recarge_huic.setChecked(false);

                }
                break;
            default:
                break;
        }

    }
}
