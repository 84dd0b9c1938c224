/*
 * Robolectric tests that prime ShadowMediaPlayer with a result for the exact translate_tts URL
 * that Speech should request. speak() captures the shadow of the player that Speech creates, then
 * returns its state once the task finishes.
 */
package com.solnenor.en.medical_abbreviations.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowMediaPlayer.*;

import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    private static final DataSource URL = DataSource.toDataSource("http://translate.google.com/translate_tts"
            + "?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob&q=CBC+%26+ECG&tl=en");
    private ShadowMediaPlayer shadow;

    private State speak() throws Exception {
        // The listener must be registered before execute(), since the player is created inside the
        // task.
        setCreateListener((player, created) -> shadow = created);
        new Speech("CBC & ECG", "en").execute().get();
        return shadow.getState();
    }

    @Test
    public void speaksTheEncodedPhrase() throws Exception {
        addMediaInfo(URL, new MediaInfo());
        assertEquals(State.STARTED, speak());
        // Advancing the main looper lets playback reach completion before the END check.
        ShadowLooper.idleMainLooper(1000);
        assertEquals(State.END, shadow.getState());
    }

    @Test
    public void streamErrorReleasesThePlayer() throws Exception {
        addException(URL, new IOException());
        // An exception on the data source leaves the player in END, never STARTED.
        assertEquals(State.END, speak());
    }
}
