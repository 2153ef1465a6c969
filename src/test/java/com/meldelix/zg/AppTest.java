/*
 * Robolectric tests that launch the app through its launcher intent and check the four-page
 * ViewPager, its dot row, the enter button, ImageAdapter's fallback image and the WebView screen.
 * Each test builds a fresh activity with launch(), and loaded() pumps the main looper until a
 * page's image load finishes. enter() moves to the last page and clicks enter, and the last two
 * tests reuse the intent it returns. Because tearDown destroys the ImageLoader singleton, the
 * tests don't depend on the order they run in.
 */
package com.meldelix.zg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void tearDown() {
        // Each test starts the app anew, so the loader is initialised by its start again.
        ImageLoader.getInstance().destroy();
    }

    /** Starts the app as Android's launcher does, from the manifest's launcher intent. */
    private static Activity launch() throws Exception {
        // Resolving the start activity from the manifest means the test follows whatever activity
        // is declared as launcher; if none is declared, the intent is null and the next line
        // throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.meldelix.zg");
        Class<? extends Activity> start =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and visible, so views and adapters
        // exist when this returns.
        return Robolectric.buildActivity(start, intent).setup().get();
    }

    /** Runs the main looper until the page's progress bar is hidden, for five seconds at most. */
    private static ImageView loaded(View page) throws InterruptedException {
        // 100 rounds of 50 ms give the five-second cap; the sleep lets loader threads finish, and
        // idling the main looper then runs the callbacks they posted, which hide the progress bar.
        for (int i = 0; i < 100 && page.findViewById(R.id.item_loading).getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the cap ran out with the bar still visible, this fails the test rather than returning
        // an unloaded image.
        assertEquals(View.GONE, page.findViewById(R.id.item_loading).getVisibility());
        return page.findViewById(R.id.item_img);
    }

    private static void assertDots(Activity activity, int selected) {
        ViewGroup dots = activity.findViewById(R.id.dot);
        assertEquals(4, dots.getChildCount());
        for (int i = 0; i < 4; i++) {
            // Exactly one dot, the one at the selected position, must come from select_yes; e.g.
            // selected 3 expects no, no, no, yes.
            assertEquals(i == selected ? R.drawable.select_yes : R.drawable.select_no,
                    shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        ViewPager pager = activity.findViewById(R.id.mainPaper2);
        assertEquals(4, pager.getAdapter().getCount());
        assertDots(activity, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.btEnter).getVisibility());

        View shown = null;
        // ViewPager keeps neighbouring pages as children in no fixed order, so the shown page is
        // the child whose left edge equals the current scroll offset; if none matches, shown stays
        // null and loaded() throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = pager.getChildAt(i);
            }
        }
        ImageView image = loaded(shown);
        // Comparing the top-left pixel of the decoded nav0 resource checks that page 0 shows that
        // image, not the error or loading drawable.
        int nav0 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.nav0).getPixel(0, 0);
        assertEquals(nav0, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void swipe() throws Exception {
        Activity activity = launch();
        ViewPager pager = activity.findViewById(R.id.mainPaper2);
        View enter = activity.findViewById(R.id.btEnter);

        // Selecting the last page (index 3) must show the enter button, and stepping back to index
        // 2 must hide it again.
        pager.setCurrentItem(3);
        assertDots(activity, 3);
        assertEquals(View.VISIBLE, enter.getVisibility());

        pager.setCurrentItem(2);
        assertDots(activity, 2);
        assertEquals(View.GONE, enter.getVisibility());
    }

    @Test
    public void imageAdapterRules() throws Exception {
        Activity activity = launch();
        List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        // Both entries, an empty image value and a drawable URI, are expected to end on
        // loadding_banner_error once loading stops.
        items.add(new HashMap<String, String>(Collections.singletonMap("image", "")));
        items.add(new HashMap<String, String>(Collections.singletonMap("image", "drawable://1")));
        ImageAdapter adapter = new ImageAdapter(activity, items, 0);
        FrameLayout container = new FrameLayout(activity);

        for (int i = 0; i < items.size(); i++) {
            ImageView image = loaded((View) adapter.instantiateItem(container, i));
            assertEquals(R.drawable.loadding_banner_error,
                    shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // A null list must give a count of zero rather than throwing.
        assertEquals(0, new ImageAdapter(activity, null, 0).getCount());
    }

    /** Taps enter on the last page and returns the intent that it started. */
    private static Intent enter(Activity activity) {
        ((ViewPager) activity.findViewById(R.id.mainPaper2)).setCurrentItem(3);
        activity.findViewById(R.id.btEnter).performClick();
        // This returns null if the click started no activity, and callers then throw on
        // getComponent().
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void enterOpensWebView() throws Exception {
        Activity activity = launch();
        Intent started = enter(activity);
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        // Entering must also finish the start activity, so back does not return to the pager.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webViewLoadsTheSetAddress() throws Exception {
        Intent started = enter(launch());
        Activity web = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        // setContentView(webView) puts the WebView as the only child of the content frame, so
        // index 0 is it; the shadow records the last URL passed to loadUrl.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(web.getString(R.string.web_url), shadowOf(view).getLastLoadedUrl());
    }
}
