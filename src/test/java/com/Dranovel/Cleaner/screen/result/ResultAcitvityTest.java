/*
 * Robolectric tests for the result screen. It reads a feature type from the intent and shows
 * either that feature's done title or a general title, along with a list of suggested features.
 * Events that the screen posts through the shared EventDispatcher are caught by a subscriber that
 * appends them to events. open() clears all other listeners first, so only this subscriber counts,
 * and stop() removes it after each test.
 */
package com.Dranovel.Cleaner.screen.result;

import static org.junit.Assert.*;

import android.content.Intent;

import com.Dranovel.Cleaner.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cleaner.core.event.bus.EventDispatcher;
import app.cleaner.core.event.bus.EventSubscriber;
import app.cleaner.core.event.bus.message.OpenFeatureEvent;
import app.cleaner.core.event.bus.message.ReturnHomeEvent;
import app.cleaner.core.feature.model.FeatureType;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultAcitvityTest {
    private final List<Object> events = new ArrayList<>();
    private final EventSubscriber subscriber = events::add;

    @After
    public void stop() {
        EventDispatcher.getInstance().listeners.remove(subscriber);
    }

    @Test
    public void featureResultShowsItAndASuggestionTapOpensAnother() {
        ResultAcitvity result = open(new Intent(Screens.context(), ResultAcitvity.class)
                .putExtra("data open result screen", FeatureType.CPU_COOLER.type));
        assertEquals("CPU Cooler", result.tvToolbar.getText().toString());
        assertEquals("CPU Cooler is done", result.tvTitle.getText().toString());
        assertNotNull(result.imgDone.getDrawable());
        // A feature result lists ten suggestions, against eleven for the general result below.
        assertEquals(10, result.rcvFunctionSuggest.getAdapter().getItemCount());

        // The row at position 1 opens phone boost: the tap posts an OpenFeatureEvent and closes
        // this screen.
        result.rcvFunctionSuggest.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Pending work runs here, so the click's event has been dispatched before events is read.
        Screens.idle();
        assertEquals(FeatureType.PHONE_BOOST, ((OpenFeatureEvent) events.get(0)).feature);
        assertTrue(result.isFinishing());
    }

    @Test
    public void generalResultAndBackReturnsHome() {
        ResultAcitvity result = open(new Intent(Screens.context(), ResultAcitvity.class));
        assertEquals("Your phone is in good shape", result.tvTitle.getText().toString());
        assertEquals(11, result.rcvFunctionSuggest.getAdapter().getItemCount());

        result.imBack.performClick();
        Screens.idle();
        assertTrue(events.get(0) instanceof ReturnHomeEvent);
        // Back must post exactly one event, the ReturnHomeEvent.
        assertEquals(1, events.size());
        assertTrue(result.isFinishing());
    }

    private ResultAcitvity open(Intent intent) {
        // Clearing drops listeners left by the app or by earlier tests, so events holds only what
        // this screen posts.
        EventDispatcher.getInstance().listeners.clear();
        EventDispatcher.getInstance().listeners.add(subscriber);
        return Screens.open(ResultAcitvity.class, intent);
    }
}
