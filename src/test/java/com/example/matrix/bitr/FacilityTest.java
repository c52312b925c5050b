/*
 * Runs the launcher activity under Robolectric and checks the screen it builds: the action bar
 * logo flags, the facility list with its headers and expanded rows, the four-image slider and its
 * indicator, the share chooser, and the slider's own timed turn from the last page back to the
 * first. Every test starts a fresh activity through start(), which resolves the class from the
 * package's launch intent rather than naming it.
 */
package com.example.matrix.bitr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacilityTest {

    /** Starts the activity that the launcher intent of the package names. */
    private Facility start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.matrix.bitr");
        Class<?> activity = Class.forName(launch.getComponent().getClassName());
        // asSubclass throws ClassCastException if the launcher activity is not a Facility. setup()
        // drives the activity through creation to a resumed, visible state before any view is
        // read.
        return Robolectric.buildActivity(activity.asSubclass(Facility.class), launch).setup().get();
    }

    @Test
    public void launcherOpensFacilityWithLogo() throws Exception {
        ActionBar bar = start().getSupportActionBar();
        int logo = ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO;
        // Masking keeps only the two flags, so the check passes whatever other display options are
        // also set.
        assertEquals(logo, bar.getDisplayOptions() & logo);
    }

    @Test
    public void listShowsHeadersAndExpandsChildren() throws Exception {
        ExpandableListView list = start().findViewById(R.id.lvExp);
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        String[] headers = new String[adapter.getGroupCount()];
        for (int i = 0; i < headers.length; i++) {
            headers[i] = (String) adapter.getGroup(i);
        }
        assertEquals(Arrays.asList("Infrastructure", "Laboratories", "Sports Complex", "Central Library",
                "Hostel Facilities", "College Canteen and Coffee Shop", "Life Insurance", "BUS Facilities",
                "Medical Facilities", "Other Facilities"), Arrays.asList(headers));

        list.expandGroup(0);
        // The flat list holds the ten headers plus group 0's four children; flat position 1 is the
        // first child, right under header 0.
        assertEquals(10 + 4, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals("THE ACADEMIC BLOCK", row.getText().toString());
        list.collapseGroup(0);
        list.expandGroup(7);
        // Group 7 has seven children. Positions 0 to 7 are headers 0 to 7 and 8 is group 7's first
        // child, so 9 is its second.
        assertEquals(10 + 7, list.getAdapter().getCount());
        row = (TextView) list.getAdapter().getView(9, null, list);
        assertEquals("Raipur", row.getText().toString());
    }

    @Test
    public void sliderHoldsFourImagesAndIndicatorFollows() throws Exception {
        Facility facility = start();
        ViewPager pager = facility.findViewById(R.id.pager);
        int[] drawables = {R.drawable.b1, R.drawable.b4, R.drawable.b8, R.drawable.b13};
        assertEquals(drawables.length, pager.getAdapter().getCount());
        for (int page = 0; page < drawables.length; page++) {
            ImageView image = (ImageView) pager.getAdapter().instantiateItem(pager, page);
            assertEquals(drawables[page], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        CirclePageIndicator indicator = facility.findViewById(R.id.indicator);
        // Without smooth scrolling the page changes at once, and the indicator's private
        // current-page field, read by reflection, is expected to follow to 2.
        pager.setCurrentItem(2, false);
        assertEquals(2, (int) ReflectionHelpers.getField(indicator, "mCurrentPage"));
    }

    @Test
    public void shareOpensChooserAroundTextIntent() throws Exception {
        Facility facility = start();
        facility.findViewById(R.id.share).performClick();
        // The share click is expected to have started a chooser whose wrapped EXTRA_INTENT carries
        // the plain-text send.
        Intent chooser = shadowOf(facility).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose sharing method", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Subject/Title", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Your shearing message goes here", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sliderTurnsByItselfBackToFirstPage() throws Exception {
        ViewPager pager = start().findViewById(R.id.pager);
        // Page 3 is the last of four, so the next automatic turn must wrap round to page 0.
        pager.setCurrentItem(3, false);
        // Timers of earlier tests' activities may tick too: only the first move counts.
        final List<Integer> moves = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                moves.add(position);
            }
        });
        // Each round sleeps in real time and then idles the main looper so posted or timer-driven
        // tasks run. The loop ends at the first page change or after twenty seconds.
        long deadline = System.currentTimeMillis() + 20000;
        while (moves.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("the slider never turned", moves.isEmpty());
        assertEquals(0, (int) moves.get(0));
    }
}
