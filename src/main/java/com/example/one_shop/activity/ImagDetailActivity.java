/*
 * Shows an item's picture-and-text detail. It wraps the HTML fragment from the "info" extra in a
 * minimal page and loads that page into a WebView; the title bar's back icon finishes the
 * activity.
 */
package com.example.one_shop.activity;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.V;
import com.example.one_shop.view.TitleView;

public class ImagDetailActivity extends BaseActivity {
    private Context context;
    private TitleView imagdet_title;
    private WebView imagdet_webView;
    private ImageButton imagedet_imgbt;
    private String detail;
    @Override
    public int layoutResID() {
        return R.layout.activity_imag_detail;
    }

    @Override
    public void findView() {
        imagdet_title = (TitleView) V.f(this,R.id.imagdet_title);
        imagdet_webView = (WebView) V.f(this,R.id.imagdet_webView);
    }

    @Override
    public void init() {
        context = this;
        detail = getIntent().getStringExtra("info");
        imagdet_title.setTitleText("图文详情", context.getResources().getColor(R.color.home_text));
        imagdet_title.setLeftImage( R.drawable.back_red );
        imagdet_title.setonLeftClinck(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = imagdet_webView.getSettings();
        // 设置值为false拒绝保存密码
        settings.setSavePassword(false);
        // 设置值为false拒绝保存表单数据
        settings.setSaveFormData(false);

        // 设置编码格式
        settings.setDefaultTextEncodingName("UTF-8");

        // 设置支持缩放
        settings.setSupportZoom(true);

        // JavaScript is enabled, so scripts inside the supplied detail HTML run in this WebView.
        settings.setJavaScriptEnabled(true);

        settings.setDefaultFontSize(14);

        // 设置自适应图片显示方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The head sets the viewport to the device width and a style that stretches every img to
        // 95% width, so large images fit the screen.
        String web = "<!DOCTYPE html><html><head><meta name=\"viewport\"content=\"width=device-width\"/>" +
                "<title>一元云筹</title><style>img{max-width:95%;width:95%;height:100%;}</style></head><body>";
        String wei = "</body></html>";
        web +=detail ;
        web = web+wei;
        // Unescapes entities in the supplied text. &amp; is replaced last, so an escaped entity
        // stays one level escaped; for example, "&amp;lt;" becomes "&lt;" and is not turned into
        // "<".
        web = web.replace( "&lt;","<" ).replace( "&gt;",">" ).replace( "&amp;","&" );
        // With a null base URL the page has no origin for relative links; the UTF-8 here matches
        // the default encoding set above.
        imagdet_webView.loadDataWithBaseURL(null,web,"text/html","UTF-8",null);
    }

    @Override
    public void onClick(View v) {

    }
}
