/*
 * Shows a news story. onCreate puts a bare TextView on screen, registers itself as the navigation
 * bar height listener, and fetches BASE_URL + "/news/" + id on a worker thread. Each entry in the
 * JSON links array becomes a Link keyed by type in a NewsData. Back on the UI thread, the story
 * title is shown and a navigation fragment built from that data is added to the content view. The
 * height the bar reports becomes the text's bottom padding.
 */
package com.belravel.nba.mobile.media.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.belravel.nba.mobile.util.config.Config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.Date;

import kotlin.io.TextStreamsKt;

public class NewsActivity extends Activity implements NewsNavigationFragment.NewsNavigationHeightListener {
    private TextView mStory;

    /**
     * The id extra is concatenated into the story URL, so a missing id turns into the text "null"
     * in the path.
     */
    public static Intent getIntent(Context context, String id) {
        return new Intent(context, NewsActivity.class).putExtra("id", id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStory = new TextView(this);
        setContentView(mStory);
        NewsNavigationFragment.setNewsNavigationHeightListener(this);

        String url = Config.BASE_URL + "/news/" + getIntent().getStringExtra("id");
        new Thread(() -> {
            try {
                JSONObject story = new JSONObject(new String(TextStreamsKt.readBytes(new URL(url))));
                JSONArray links = story.getJSONArray("links");
                NewsData data = new NewsData();
                for (int i = 0; i < links.length(); i++) {
                    JSONObject json = links.getJSONObject(i);
                    Link link = new Link();
                    link.type = json.getString("type");
                    link.id = json.getString("id");
                    link.title = json.getString("title");
                    link.timestamp = new Date(json.getLong("timestamp"));
                    // A missing imageUrl stays null rather than becoming an empty string.
                    link.imageUrl = json.optString("imageUrl", null);
                    // Links that share a type overwrite each other, so the last one of each type
                    // wins.
                    data.linkMap.put(link.type, link);
                }
                runOnUiThread(() -> {
                    // optString gives an empty title when the story has none.
                    mStory.setText(story.optString("title"));
                    getFragmentManager().beginTransaction()
                            .add(android.R.id.content, NewsNavigationFragment.getInstance(data)).commit();
                });
            } catch (Exception e) {
                // A missing type, id, title or timestamp throws and aborts the whole story, so
                // only this log line results and neither the title nor the bar appears.
                Log.w("NewsActivity", url, e);
            }
        }).start();
    }

    @Override
    public void onNavigationHeightReceived(int height) {
        mStory.setPadding(0, 0, 0, height);
    }
}
