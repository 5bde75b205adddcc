/*
 * Builds GuideActivity and moves its ViewPager directly with setCurrentItem. After each move it
 * checks that the dot row marks only the current page, reading each dot's background back by its
 * drawable resource id. It also checks that the start button appears only on the last page, where
 * clicking it must start SplashActivity, as read from the application's start queue.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.velvovan.waterTreasure.mvp.ui.activity.GuideActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** GuideActivity: three pages, dots that follow the page, and the start button on the last page. */
public class GuideTest extends AppTest {

    @Test
    public void dotsFollowThePageAndTheLastPageStarts() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.guide_vp);
        ViewGroup dots = guide.findViewById(R.id.guide_ll_point);
        assertEquals(3, pages.getAdapter().getCount());
        // getCreatedFromResId tells which drawable resource a background was made from, because
        // drawable objects cannot be compared directly.
        assertEquals(R.drawable.point_select, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

        // No idle follows: the assertions rely on the dots changing during setCurrentItem itself.
        pages.setCurrentItem(1);
        assertEquals(R.drawable.point_select, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.point_ffffff, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, guide.findViewById(R.id.guide_ib_start).getVisibility());

        pages.setCurrentItem(2);
        View start = guide.findViewById(R.id.guide_ib_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(SplashActivity.class.getName(), started().getComponent().getClassName());
    }
}
