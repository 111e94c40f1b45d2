/*
 * Holds a guide screen built around a MyViewPager that findView looks up. It also declares an
 * inner ViewPager page-change listener and an inner PagerAdapter whose page count is the size of
 * the view list it is built with.
 */
package com.example.one_shop.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.V;
import com.example.one_shop.view.MyViewPager;

import java.util.List;

public class GuideActivity extends BaseActivity {
    private Context context;
    private MyViewPager guide_mViewPager;
    private List<View> views;
    private ImageView[] imageViews;
    private LayoutInflater inflater;
    private ImageView imageView, item_view;
    private View item;

    @Override
    public int layoutResID() {
        return R.layout.activity_guide;
    }

    @Override
    public void findView() {
        guide_mViewPager = (MyViewPager) V.f(this, R.id.guide_mViewPager);
    }

    @Override
    public void init() {
        context = this;

    }

    @Override
    public void onClick(View v) {

    }

    class ImageListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageSelected(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    /**
     * Reports one page per view in the list passed to the constructor. The list is kept by
     * reference, so later changes to it change the count.
     */
    class imageAdapter extends PagerAdapter{
        private List<View> lists;

        public imageAdapter(List<View> lists){
            this.lists = lists;
        }

        public Object instantiateItem(ViewGroup container, int position){
            // Looks up the page view at the requested index and stores its item_view child in the
            // activity's shared item_view field. That field therefore refers to the most recently
            // instantiated page.
            View view = lists.get(position);
            item_view = (ImageView) view.findViewById(R.id.item_view);
            return null;
        }

        public int getCount(){
            return lists.size();
        }

        public boolean isViewFromObject(View view, Object object){

            return false;
        }
    }
}
