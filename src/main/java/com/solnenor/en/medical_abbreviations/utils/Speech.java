/*
 * Speaks text by building a Google Translate text-to-speech URL and streaming its audio through a
 * MediaPlayer. The AsyncTask runs this on a background thread because prepare() blocks while the
 * stream loads.
 */
package com.solnenor.en.medical_abbreviations.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Speech extends AsyncTask<Void, Void, Void> {

    private String input, language;

    public Speech(String input, String language) {
        this.input = input;
        this.language = language;
    }


    @Override
    protected Void doInBackground(Void... params) {
        textToSpeech(input, language);
        return null;
    }

    // Streams the spoken text in the given language from the Google Translate TTS endpoint.
    public static void textToSpeech(String input, String language) {
        String encodedPhrase;
        try {
            // Encoding keeps spaces and symbols valid in the query string, so "BP high" becomes
            // "BP+high".
            encodedPhrase = URLEncoder.encode(input, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedPhrase = "";
        }
        String url = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob&q=" + encodedPhrase + "&tl=" + language;
        MediaPlayer player = new MediaPlayer();
        try {
            // The stream type must be set before the data source and prepare.
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.prepare();
            // Frees the player once playback ends, since nothing else keeps a reference to release
            // it.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Releases the player here because the completion listener never fires when setup
            // fails.
            player.release();
        }
    }
}
