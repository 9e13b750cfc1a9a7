/*
 * Robolectric tests for small view helpers. They cover IconToggleButton as inflated from
 * layout_fw, LayoutUtil's dp and px conversion, MoveUpwardBehavaior's lifting of a child by its
 * dependency, and NonSwipeableViewPager's refusal of touch. Each test builds its views directly on
 * the application context, with no activity. The toggle test reads the title text, size, icon and
 * text colour back through findViewById and Robolectric's drawable shadow. The behaviour test
 * steps the dependency's translation and checks the child's offset after every call.
 */
package com.fennelio.tuneage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.fennelio.tuneage.LayoutUtil;
import com.fennelio.tuneage.MoveUpwardBehavaior;
import com.fennelio.tuneage.NonSwipeableViewPager;
import com.fennelio.tuneage.R;
import com.fennelio.tuneage.databinding.LayoutFwBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void toggleReadsItsAttributesAndSwapsOnSelection() {
        // Inflating through the generated binding gives the toggle the attributes set in the
        // layout XML, and the checks that follow read those attributes back.
        IconToggleButton toggle = LayoutFwBinding.inflate(LayoutInflater.from(app)).btFwUpdate;
        TextView title = toggle.findViewById(R.id.tvTitle);
        ImageView icon = toggle.findViewById(R.id.ivIcon);
        assertEquals(app.getString(R.string.newest_version), title.getText().toString());
        // The expected 140 by 40 dp are converted with the same LayoutUtil, so the check holds at
        // whatever density the test runs.
        assertEquals(LayoutUtil.dpToPx(app, 140), toggle.getChildAt(0).getLayoutParams().width);
        assertEquals(LayoutUtil.dpToPx(app, 40), toggle.getChildAt(0).getLayoutParams().height);
        // The Robolectric drawable shadow records which resource a drawable came from; this is how
        // the icon swap is observed.
        assertEquals(R.drawable.nav_fw_new, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Saved so the test can show that deselecting restores the original colour rather than
        // some other one.
        int colour = title.getCurrentTextColor();

        // Selection must swap both the title colour, to colorAccent, and the icon, to nav_fw;
        // deselecting must swap both back.
        toggle.setSelected(true);
        assertTrue(toggle.isSelected());
        assertEquals(app.getColor(R.color.colorAccent), title.getCurrentTextColor());
        assertEquals(R.drawable.nav_fw, shadowOf(icon.getDrawable()).getCreatedFromResId());
        toggle.setSelected(false);
        assertEquals(colour, title.getCurrentTextColor());
        assertEquals(R.drawable.nav_fw_new, shadowOf(icon.getDrawable()).getCreatedFromResId());

        toggle.setTitle(R.string.app_name);
        assertEquals(app.getString(R.string.app_name), title.getText().toString());
        // setPlayAnim(true) leaves an animation on the icon and false clears it;
        // startRotateAnimIcon attaches one again on its own.
        toggle.setPlayAnim(true);
        assertNotNull(icon.getAnimation());
        toggle.setPlayAnim(false);
        assertNull(icon.getAnimation());
        toggle.startRotateAnimIcon();
        assertNotNull(icon.getAnimation());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void layoutUtilConvertsByDensity() {
        assertEquals(20, LayoutUtil.dpToPx(app, 10));
        assertEquals(50f, LayoutUtil.pxToDp(app, 100), 0.001f);
    }

    @Test
    public void behaviourMovesChildUpByTheShownPartOfItsDependency() {
        CoordinatorLayout parent = new CoordinatorLayout(app);
        View child = new View(app);
        // The child ends at y 100, and the dependency sits directly below it from y 100 to 140, so
        // it is 40 px tall.
        child.layout(0, 0, 10, 100);
        View snackbar = new View(app);
        snackbar.layout(0, 100, 10, 140);
        MoveUpwardBehavaior behaviour = new MoveUpwardBehavaior();

        // The child's translation is the dependency's translationY minus its height, capped at 0.
        // With the dependency at 0 that is 0 - 40 = -40.
        behaviour.onDependentViewChanged(parent, child, snackbar);
        assertEquals(-40f, child.getTranslationY(), 0f);
        // A second call with nothing changed keeps -40, which shows the offset is set each time,
        // not added to.
        behaviour.onDependentViewChanged(parent, child, snackbar);
        assertEquals(-40f, child.getTranslationY(), 0f);
        snackbar.setTranslationY(30f);
        behaviour.onDependentViewChanged(parent, child, snackbar);
        // Worked: 30 - 40 gives -10, so the child is lifted only by the part of the dependency
        // still showing.
        assertEquals(-10f, child.getTranslationY(), 0f);
        snackbar.setTranslationY(60f);
        behaviour.onDependentViewChanged(parent, child, snackbar);
        // 60 - 40 would be +20, and the cap at 0 keeps the child from moving down.
        assertEquals(0f, child.getTranslationY(), 0f);
    }

    @Test
    public void pagerIgnoresSwipes() {
        NonSwipeableViewPager pager = new NonSwipeableViewPager(app);
        // Two pages, so a swipe would have a page to move to if the pager allowed it.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 2; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
        });
        // A press at x 300 followed by a move to x 10 is a 290 px leftward drag. The pager must
        // neither intercept nor consume any part of it.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 10, 0)));
    }
}
