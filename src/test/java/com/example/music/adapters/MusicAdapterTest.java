/*
 * Tests a RecyclerView adapter under Robolectric. Each test builds a real RecyclerView with a
 * linear layout, loads three titles, then forces a measure and layout pass so that rows exist as
 * child views. Helpers read back a row by position and the resource id its icon drawable was
 * created from, so tests can check titles, click callbacks and which row shows the pause icon.
 */
package com.example.music.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.music.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicAdapterTest {
    private final MusicAdapter adapter = new MusicAdapter();
    private RecyclerView recyclerView;

    @Before
    public void setUp() {
        recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Items are set after the adapter is attached. JUnit creates a fresh test instance, and so
        // a fresh adapter, for every test, so each test starts from these three titles.
        adapter.setItems(Arrays.asList("One", "Two", "Three"));
    }

    private View row(int position) {
        // A RecyclerView with no parent has no children until it is measured and laid out, so
        // getChildAt would return null without this pass.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        // Child index matches adapter position here only because the list is never scrolled.
        return recyclerView.getChildAt(position);
    }

    private int icon(int position) {
        ImageView image = row(position).findViewById(R.id.imageView);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTitlesAndIgnoresNullList() {
        // A null list must leave the earlier three titles in place, as the count and second title
        // below show.
        adapter.setItems(null);
        assertEquals(480, row(0).getWidth());
        assertEquals(3, recyclerView.getChildCount());
        assertEquals("Two", ((TextView) row(1).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void reportsClickedPosition() {
        // A click before any callback is set must not throw, and it is not recorded.
        row(0).performClick();
        final List<Integer> clicks = new ArrayList<>();
        adapter.setCallback(new MusicAdapter.Callback() {
            @Override
            public void onItemClickListener(int position) {
                clicks.add(position);
            }
        });
        row(2).performClick();
        assertEquals(Arrays.asList(2), clicks);
    }

    @Test
    public void marksCurrentTrack() {
        assertEquals(R.drawable.play1_1, icon(0));
        // Only row 1 switches to the pause icon while playing, and passing false reverts it to
        // play.
        adapter.setCurrentMusicPosition(1, true);
        assertEquals(R.drawable.pause1_1, icon(1));
        assertEquals(R.drawable.play1_1, icon(0));
        adapter.setCurrentMusicPosition(1, false);
        assertEquals(R.drawable.play1_1, icon(1));
    }
}
