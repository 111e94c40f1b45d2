/*
 * Shows one share in detail. init reads a ShowOrderEntity passed in the intent under "sharEntity",
 * and setDatas fills the header views and a WebView from it. The portrait path is appended to the
 * uploads base URL for ImageLoader, and the share time goes through DataTimeTools.time2. The share
 * body is wrapped in an HTML page, un-escaped and loaded as a data string. If the extra is absent,
 * every view stays empty.
 */
package com.example.one_shop.activity;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.ShowOrderEntity;
import com.example.one_shop.utils.DataTimeTools;
import com.example.one_shop.utils.V;
import com.example.one_shop.view.TitleView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 晒单详情
 */
public class SharDetailActivity extends BaseActivity {

    private TitleView shardet_titleview;
    private Context context;

    private ImageView headImage;// 头像
    private TextView userName;// 用户名
    private TextView counts;// 期号
    private TextView goodsName;// 商品名称
    private TextView shaiName;// 晒单内容标题
    private TextView shaiTime;// 晒单时间

    /**
     * Renders the share body as HTML so that markup and images inside it display.
     */
    private WebView webView1;// 晒单说明详情
    private ShowOrderEntity entity;

    @Override
    public int layoutResID() {
        return R.layout.activity_shar_detail;
    }

    @Override
    public void findView() {
        shardet_titleview = (TitleView) V.f(this, R.id.shardet_titleview);

        headImage = (ImageView) V.f(this, R.id.headImage);

        userName = (TextView) V.f(this, R.id.userName);

        counts = (TextView) V.f(this, R.id.counts);

        goodsName = (TextView) V.f(this, R.id.goodsName);

        shaiName = (TextView) V.f(this, R.id.shaiName);

        shaiTime = (TextView) V.f(this, R.id.shaiTime);

        webView1 = (WebView) V.f(this, R.id.webView1);
    }

    @Override
    public void init() {
        context = this;

        shardet_titleview.setTitleText("晒单详情", context.getResources().getColor(R.color.home_text));
        shardet_titleview.setTitleBack(context.getResources().getColor(R.color.white));
        shardet_titleview.setLeftImage(R.drawable.back_red);
        shardet_titleview.setonLeftClinck(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra must have been put as a Serializable ShowOrderEntity. A missing extra yields
        // null, and setDatas then does nothing.
        entity = (ShowOrderEntity) getIntent().getSerializableExtra("sharEntity");
        setDatas(entity);
    }

    private void setDatas(ShowOrderEntity soe) {
        if (soe != null) {
            String uri = soe.getUid_portrait();
            ImageLoader.getInstance().displayImage("http://api.example/Public/Uploads/" + uri, headImage);
            String uName = soe.getUser_name();
            userName.setText(uName);
            String expect = soe.getExpect();
            // Appending "" turns a null getter result into the text "null" instead of passing null
            // to setText.
            counts.setText(expect + "");
            String goodsNameText = soe.getGoods_name();
            goodsName.setText(goodsNameText + "");
            String shareTitle = soe.getShare_title();
            shaiName.setText(shareTitle + "");
            String shareTime = soe.getShare_time();
            shaiTime.setText(DataTimeTools.time2(shareTime) + "");
            String shareInfo = soe.getShare_info();

            WebSettings settings = webView1.getSettings();
            settings.setSavePassword(false);
            settings.setSaveFormData(false);
            // 根据需要设置WebView的属性
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setSupportZoom(true);// 缩放功能
            settings.setJavaScriptEnabled(true);// 支持JavaScript
            settings.setDefaultFontSize(14);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // The head sets the viewport to the device width and scales every img to 95% width so
            // wide pictures fit. The body tag is left open for shareInfo, and foot closes it.
            String head = "<!DOCTYPE html>" + "<html>" + "<head>"
                    + "<meta name=\"viewport\""
                    + "content=\"width=device-width\"/>"
                    + "<title>一元云筹</title>"
                    + "<style>img{max-width:95%;width:95%;height:100%;}</style>"
                    + "</head>" + "<body>";
            String foot = "</body></html>";

            String html = head + shareInfo;
            html += foot;
            // The share body arrives with its tags entity-escaped, and these replacements turn
            // them back into markup. &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and not
            // "<".
            String replace = html.replace("&lt;", "<").replace("&gt;", ">")
                    .replace("&amp;", "&");
            webView1.loadDataWithBaseURL(null, replace, "text/html", "UTF-8", null);
        }

    }

    /**
     * No ids are handled here, and back navigation goes through the title view's listener set in
     * init.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
