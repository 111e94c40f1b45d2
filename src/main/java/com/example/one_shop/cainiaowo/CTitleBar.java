/*
 * Compound title bar that inflates a layout with a title text and a right-hand button into itself,
 * then exposes that button for a click listener, its text or direct access. Only the two-argument
 * constructor (the one used for XML) inflates the layout and finds the views, so the button
 * methods need an instance built that way.
 */
package com.example.one_shop.cainiaowo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.one_shop.R;

/**
 * 导航栏布局
 * 文字、按钮
 *
 */
public class CTitleBar extends RelativeLayout {


    private TextView mTextTitle;
    private Button mRightButton;


    public CTitleBar(Context context)
    {
        super(context);
    }



    public CTitleBar (Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Passing this with true attaches the inflated views as children of the bar, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.ctitle_bar, this, true);
        mTextTitle = (TextView) findViewById(R.id.ctoolbar_title);
        mRightButton = (Button) findViewById(R.id.ctoolbar_rightButton);


    }

    public void setRightButtonOnClickListener(View.OnClickListener listener)
    {
        mRightButton.setOnClickListener(listener);
    }

    public void setRightButtonText(CharSequence text)
    {
        mRightButton.setText(text);
        // Setting text also forces the button VISIBLE, whatever visibility the layout gave it.
        mRightButton.setVisibility(VISIBLE);
    }

    public Button getRightButton()
    {
        return mRightButton;
    }
}
