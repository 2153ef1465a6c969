/*
 * Runs a four-page swipeable intro of bundled images with one indicator dot per page. setupView
 * fills navImgList, hands it to ImageAdapter and then calls initDots, which sizes the dots from
 * that same list, so the list must be filled first. Each page change goes to MypageChange, which
 * shows the enter button only on the last page and moves the selected dot. The enter button opens
 * WebviewActivity and finishes this activity.
 */
package com.meldelix.zg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FirstNavActivity extends Activity {

    private ViewPager view_pager = null;
    /**
     * One map per page, each holding only an "image" key whose value is the URI ImageAdapter
     * loads.
     */
    List<HashMap<String, String>> navImgList = new ArrayList<HashMap<String, String>>();
    private ImageView[] dots = null;
    /**
     * Index of the dot now shown as selected; initDots resets it to 0.
     */
    private int currentIndex;
    private LinearLayout dotLayout;
    private ImageAdapter vpAdapter = null;
    private ImageView btEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImageAdapter loads every page through it; a second init is ignored.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        setContentView(R.layout.activity_first_nav);
        setupView();
    }

    private void setupView() {
        view_pager = findViewById(R.id.mainPaper2);
        btEnter = findViewById(R.id.btEnter);
        // Stays hidden until onPageSelected reports the last page.
        btEnter.setVisibility(View.GONE);
        btEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstNavActivity.this, WebviewActivity.class));
                // Finishing here means back from the web view does not return to the intro.
                finish();
            }
        });
        // Clearing first keeps a repeated setup from doubling the pages.
        navImgList.clear();
        HashMap<String, String> item = new HashMap<String, String>();
        item.put("image", "drawable://" + R.drawable.nav0);
        navImgList.add(item);
        HashMap<String, String> item1 = new HashMap<String, String>();
        item1.put("image", "drawable://" + R.drawable.nav1);
        navImgList.add(item1);
        HashMap<String, String> item2 = new HashMap<String, String>();
        item2.put("image", "drawable://" + R.drawable.nav2);
        navImgList.add(item2);
        HashMap<String, String> item3 = new HashMap<String, String>();
        item3.put("image", "drawable://" + R.drawable.nav3);
        navImgList.add(item3);
        vpAdapter = new ImageAdapter(this, navImgList, 0);
        view_pager.setAdapter(vpAdapter);
        // ViewPager raises a limit below 1 to 1, so this still keeps one neighbour on each side.
        view_pager.setOffscreenPageLimit(0);
        view_pager.setOnPageChangeListener(new MypageChange());
        initDots();
    }

    private void initDots() {
        dotLayout = findViewById(R.id.dot);
        // Emptying the layout first keeps child i lined up with page i.
        dotLayout.removeAllViews();
        for (int i = 0; i < navImgList.size(); i++) {

            ImageView image = new ImageView(this);
            image.setPadding(5, 5, 5, 5);
            image.setImageResource(R.drawable.select_no);
            dotLayout.addView(image);
        }
        dots = new ImageView[navImgList.size()];

        for (int i = 0; i < navImgList.size(); i++) {
            dots[i] = (ImageView) dotLayout.getChildAt(i);
            dots[i].setImageResource(R.drawable.select_no);
        }

        currentIndex = 0;
        // Needs at least one page, since index 0 is used without a check.
        dots[currentIndex].setImageResource(R.drawable.select_yes);
    }

    private void setCurrentDot(int position) {
        if (position < 0 || position > navImgList.size() - 1 || currentIndex == position) {
            return;
        }
        dots[position].setImageResource(R.drawable.select_yes);
        dots[currentIndex].setImageResource(R.drawable.select_no);
        currentIndex = position;
    }

    class MypageChange implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // With four pages the last index is 3.
            if (position == navImgList.size() - 1) {
                btEnter.setVisibility(View.VISIBLE);
            } else {
                btEnter.setVisibility(View.GONE);
            }
            setCurrentDot(position);
        }
    }

}
